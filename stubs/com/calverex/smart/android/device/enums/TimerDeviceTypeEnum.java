// Stand-in for com.calverex.smart.android.device.enums.TimerDeviceTypeEnum, an enum of the cloud IoT SDK (not published): only the members the project's files call,
// written from those calls.
package com.calverex.smart.android.device.enums;

public enum TimerDeviceTypeEnum {
    DEVICE, GROUP
}
