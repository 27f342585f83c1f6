// Stand-in for com.calverex.smart.sdk.api.IThingPush, an interface of the cloud IoT SDK (not published): only the member the
// project's files call (app/tuya/task/TuyaDeviceTask, GSUserIotManager), written from those calls.
package com.calverex.smart.sdk.api;

public interface IThingPush {
    /** Registers this device's push token on the given channel ("fcm"); the answer comes through the callback. */
    void registerDevice(String token, String channel, IResultCallback callback);
}
