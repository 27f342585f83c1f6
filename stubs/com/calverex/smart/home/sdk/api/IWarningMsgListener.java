// Stand-in for com.calverex.smart.home.sdk.api.IWarningMsgListener of the cloud IoT SDK (not published): a device's warning messages.
package com.calverex.smart.home.sdk.api;

public interface IWarningMsgListener {
}
