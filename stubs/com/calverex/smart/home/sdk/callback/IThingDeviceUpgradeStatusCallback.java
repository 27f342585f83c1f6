// Stand-in for com.calverex.smart.home.sdk.callback.IThingDeviceUpgradeStatusCallback of the cloud IoT SDK (not published): a device's firmware upgrade status.
package com.calverex.smart.home.sdk.callback;

public interface IThingDeviceUpgradeStatusCallback {
}
