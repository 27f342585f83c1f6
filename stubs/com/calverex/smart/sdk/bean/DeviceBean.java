// Stand-in for com.calverex.smart.sdk.bean.DeviceBean, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.sdk.bean;

public class DeviceBean {
    public String getProductId() { return null; }
    public String getUuid() { return null; }
    public String getParentDevId() { return null; }
    public CharSequence getDevId() { return null; }
    public CharSequence getCategory() { return null; }
    public String getLocalKey() { return null; }
    public Object getAttribute() { return null; }
    public Object getSkills() { return null; }
    public boolean isLocalDevice() { return false; }
    public boolean getIsLocalOnline() { return false; }
    public long getTime() { return 0L; }
    public Object getSchemaMap() { return null; }
    public Object getProductRefBean() { return null; }
    public String getNodeId() { return null; }
    public Object getPv() { return null; }
    public com.calverex.smart.sdk.bean.DeviceBean getDeviceBean(String p0) { return null; }
}
