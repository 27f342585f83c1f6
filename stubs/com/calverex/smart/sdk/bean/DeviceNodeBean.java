// Stand-in for com.calverex.smart.sdk.bean.DeviceNodeBean of the cloud IoT SDK (not published): a device's Matter node as the cloud lists it (MatterBusiness asks for it), as the files read it.
package com.calverex.smart.sdk.bean;

public class DeviceNodeBean {
    public String devId;
    public long fabricId;
    public long nodeId;
    public boolean control;
}
