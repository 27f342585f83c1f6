// Stand-in for com.calverex.sdk.home.bean.ThingSecondaryListDataBean, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.sdk.home.bean;

public class ThingSecondaryListDataBean {
    public Object getProductRefBeans() { return null; }
    public Object getDeviceBizPropBeans() { return null; }
    public Object getProductStandardConfigs() { return null; }
}
