// Stand-in for com.calverex.smart.interior.device.IDeviceMqttProtocolListener, an interface of the cloud IoT SDK (not published): only the members the project's files call,
// written from those calls.
package com.calverex.smart.interior.device;

public interface IDeviceMqttProtocolListener<T> {
    void onResult(T result);
}
