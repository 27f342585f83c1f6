// Stand-in for com.calverex.smart.interior.device.bean.CommunicationEnum of the cloud IoT SDK (not published): the
// channels a device is reached on, with the type number a device's communication modes carry (the stand-in's own);
// getEnum finds the channel of a type number, as ThingSmartMatterDevice reads a device's modes.
package com.calverex.smart.interior.device.bean;

public enum CommunicationEnum {
    LAN(0), MQTT(1), BLE(2), THING_MATTER(3);

    private final int type;

    CommunicationEnum(int type) { this.type = type; }

    public int getType() { return type; }

    public static CommunicationEnum getEnum(int type) {
        for (CommunicationEnum value : values()) {
            if (value.type == type) {
                return value;
            }
        }
        return null;
    }
}
