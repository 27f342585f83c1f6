// Stand-in for com.calverex.smart.camera.ipccamerasdk.monitor.Monitor, a class of the cloud IoT SDK (not published): written from its caller
// (ThingMultiCameraView): a monitor's video surface; the renderer is not rebuilt, so it draws no video.
package com.calverex.smart.camera.ipccamerasdk.monitor;

import android.content.Context;
import android.view.View;

public class Monitor extends View {
    private int type;
    private int multiIndex = -1;

    public Monitor(Context context) { super(context); }

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public int getMultiIndex() { return multiIndex; }
    public void setMultiIndex(int multiIndex) { this.multiIndex = multiIndex; }
    public void setScaleFactor(int scaleFactor) {  }
    public void setOnMonitorClickListener(MonitorClickCallback callback) { setOnClickListener(v -> callback.onClick(this)); }
}
