// Stand-in for com.calverex.smart.interior.device.bean.CommunicationEnum of the cloud IoT SDK (not published): the
// channels a device is reached on.
package com.calverex.smart.interior.device.bean;

public enum CommunicationEnum {
    LAN, MQTT, BLE
}
