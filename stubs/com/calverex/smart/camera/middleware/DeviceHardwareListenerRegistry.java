// Stand-in for com.calverex.smart.camera.middleware.DeviceHardwareListenerRegistry, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.camera.middleware;

public class DeviceHardwareListenerRegistry {
    public Object responseListener;
    public Object getListeners(int p0) { return null; }
    public static class Holder {
    }
}
