// Stand-in for com.calverex.smart.android.device.enums.FirmwareUpgradeEnum, an enum of the cloud IoT SDK (not published): only the members the project's files call,
// written from those calls.
package com.calverex.smart.android.device.enums;

/** The states of a firmware upgrade, in the order the project's OTA listener reads their ordinals. */
public enum FirmwareUpgradeEnum {
    NONE, READY, WAITING, QUEUED, UPGRADING, SUCCESS, FAILURE, TIMEOUT
}
