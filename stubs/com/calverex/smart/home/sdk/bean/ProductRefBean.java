// Stand-in for com.calverex.smart.home.sdk.bean.ProductRefBean, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.home.sdk.bean;

public class ProductRefBean {
    private java.util.Map<String, Object> configMetas;
    public java.util.Map<String, Object> getConfigMetas() { return configMetas; }
    public void setConfigMetas(java.util.Map<String, Object> configMetas) { this.configMetas = configMetas; }
}
