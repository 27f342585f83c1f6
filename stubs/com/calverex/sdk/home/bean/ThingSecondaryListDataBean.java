// Stand-in for com.calverex.sdk.home.bean.ThingSecondaryListDataBean, a class of the cloud IoT SDK (not published): a home's secondary
// answer (product references, device biz props, product standard configs); holds what is set.
package com.calverex.sdk.home.bean;

import com.calverex.smart.home.sdk.bean.DeviceBizPropBean;
import com.calverex.smart.home.sdk.bean.ProductRefBean;
import com.calverex.smart.sdk.bean.ProductStandardConfig;

import java.util.List;

public class ThingSecondaryListDataBean {
    private List<ProductRefBean> productRefBeans;
    private List<DeviceBizPropBean> deviceBizPropBeans;
    private List<ProductStandardConfig> productStandardConfigs;

    public List<ProductRefBean> getProductRefBeans() { return productRefBeans; }
    public void setProductRefBeans(List<ProductRefBean> list) { this.productRefBeans = list; }
    public List<DeviceBizPropBean> getDeviceBizPropBeans() { return deviceBizPropBeans; }
    public void setDeviceBizPropBeans(List<DeviceBizPropBean> list) { this.deviceBizPropBeans = list; }
    public List<ProductStandardConfig> getProductStandardConfigs() { return productStandardConfigs; }
    public void setProductStandardConfigs(List<ProductStandardConfig> list) { this.productStandardConfigs = list; }
}
