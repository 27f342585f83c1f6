// Stand-in for com.calverex.smart.interior.device.bean.CommunicationEnum of the cloud IoT SDK (not published): the
// channels a device is reached on, with the type number a device's communication modes carry (the stand-in's own).
package com.calverex.smart.interior.device.bean;

public enum CommunicationEnum {
    LAN(0), MQTT(1), BLE(2);

    private final int type;

    CommunicationEnum(int type) { this.type = type; }

    public int getType() { return type; }
}
