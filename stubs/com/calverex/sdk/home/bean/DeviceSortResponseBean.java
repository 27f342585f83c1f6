// Stand-in for com.calverex.sdk.home.bean.DeviceSortResponseBean, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.sdk.home.bean;

public class DeviceSortResponseBean {
    public Object getBizType() { return null; }
    public com.calverex.smart.interior.device.bean.GroupRespBean getBizId() { return null; }
    public Object getHomeDisplayOrder() { return null; }
    public int getDisplayOrder() { return 0; }
    public String getRoomId() { return null; }
}
