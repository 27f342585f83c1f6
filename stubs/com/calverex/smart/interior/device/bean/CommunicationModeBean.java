// Stand-in for the cloud IoT SDK's device communication mode (not published): one channel, by CommunicationEnum's type.
package com.calverex.smart.interior.device.bean;

public class CommunicationModeBean {
    private int type;

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
}
