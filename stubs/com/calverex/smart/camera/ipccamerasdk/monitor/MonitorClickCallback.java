// Stand-in for com.calverex.smart.camera.ipccamerasdk.monitor.MonitorClickCallback, a interface of the cloud IoT SDK (not published): written
// from its callers (ThingMultiCameraView): hears a click on a monitor.
package com.calverex.smart.camera.ipccamerasdk.monitor;

public interface MonitorClickCallback {
    void onClick(Object monitor);
}
