// Stand-in for com.calverex.smart.sdk.api.IThingDevice, an interface of the cloud IoT SDK (not published): only the members the project's files call,
// written from those calls.
package com.calverex.smart.sdk.api;

public interface IThingDevice {
    void registerDevListener(IDevListener listener);
    void unRegisterDevListener();
    void onDestroy();
    void removeDevice(IResultCallback callback);
    void publishDps(String dps, IResultCallback callback);
}
