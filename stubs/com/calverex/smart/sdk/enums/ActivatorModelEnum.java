// Stand-in for com.calverex.smart.sdk.enums.ActivatorModelEnum, an enum of the cloud IoT SDK (not published): only the members the project's files call,
// written from those calls.
package com.calverex.smart.sdk.enums;

public enum ActivatorModelEnum {
    THING_EZ, THING_AP
}
