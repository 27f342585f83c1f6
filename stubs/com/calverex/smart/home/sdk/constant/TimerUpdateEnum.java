// Stand-in for com.calverex.smart.home.sdk.constant.TimerUpdateEnum, an enum of the cloud IoT SDK (not published): only the members the project's files call,
// written from those calls.
package com.calverex.smart.home.sdk.constant;

public enum TimerUpdateEnum {
    OPEN, CLOSE, DELETE
}
