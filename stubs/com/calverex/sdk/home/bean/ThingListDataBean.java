// Stand-in for com.calverex.sdk.home.bean.ThingListDataBean, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.sdk.home.bean;

public class ThingListDataBean {
    public com.calverex.sdk.home.bean.HomeResponseBean getHomeResponseBean() { return null; }
    public Object getProductBeen() { return null; }
    public Object getDeviceRespShareList() { return null; }
    public Object getGroupRespShareList() { return null; }
    private java.util.List<com.calverex.smart.interior.device.bean.DeviceRespBean> deviceRespBeen;

    public java.util.List<com.calverex.smart.interior.device.bean.DeviceRespBean> getDeviceRespBeen() { return deviceRespBeen; }
    public void setDeviceRespBeen(java.util.List<com.calverex.smart.interior.device.bean.DeviceRespBean> list) { this.deviceRespBeen = list; }
    public Object getGroupBeen() { return null; }
    public Object getMeshBeen() { return null; }
    public Object getSigMeshBeen() { return null; }
    public Object getBeacons() { return null; }
    public CharSequence getRelation() { return null; }
    public java.util.List<com.calverex.sdk.home.bean.DeviceSortResponseBean> getDeviceSortResponseBeans() { return null; }
    public void setDeviceSortResponseBeans(Object p0) {  }
}
