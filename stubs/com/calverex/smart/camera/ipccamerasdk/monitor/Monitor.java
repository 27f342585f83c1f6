// Stand-in for com.calverex.smart.camera.ipccamerasdk.monitor.Monitor, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.camera.ipccamerasdk.monitor;

public class Monitor {
    public int getType() { return 0; }
    public int getHeight() { return 0; }
    public int getWidth() { return 0; }
    public CharSequence getId() { return null; }
    public void setScaleFactor(int p0) {  }
}
