// Stand-in for com.calverex.smart.sdk.bean.ThreadBleActiveBean of the cloud IoT SDK (not published): the cloud's answer to a Thread device's BLE activation (MatterBusiness asks for it).
package com.calverex.smart.sdk.bean;

public class ThreadBleActiveBean {
    public String devId;
    public String localKey;
    public String secKey;
}
