// Stand-in for com.calverex.smart.interior.device.bean.DeviceRespBean, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.interior.device.bean;

public class DeviceRespBean {
    public void setDisplayOrder(int p0) {  }
    public String getDevId() { return null; }
    public String getProductId() { return null; }
    public void setIsShare(boolean p0) {  }
    public CharSequence getMeshId() { return null; }
    public com.calverex.smart.home.sdk.bean.DeviceBizPropBean getDeviceBizPropBean() { return null; }
    public Object getProductRefBean() { return null; }
    public Object getProductStandardConfig() { return null; }
    public CharSequence getOwnerId() { return null; }
    public void setOwnerId(String p0) {  }
    public com.calverex.smart.interior.device.bean.DeviceRespBean getDevRespBean(String p0) { return null; }
    public com.calverex.smart.interior.device.bean.DeviceRespBean getDevRespBean(com.calverex.smart.interior.device.bean.GroupRespBean p0) { return null; }
    public com.calverex.smart.interior.device.bean.DeviceRespBean getDevRespBean(Object p0) { return null; }
    public void setHomeDisplayOrder(Object p0) {  }
    public Object setProductRefBean(Object p0) { return null; }
    public Object setProductStandardConfig(Object p0) { return null; }
    public Object setDeviceBizPropBean(com.calverex.smart.home.sdk.bean.DeviceBizPropBean p0) { return null; }
}
