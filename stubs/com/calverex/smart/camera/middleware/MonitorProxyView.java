// Stand-in for com.calverex.smart.camera.middleware.MonitorProxyView, a class of the cloud IoT SDK (not published): written from its caller
// (ThingMultiCameraView): the proxy of one monitor of a split view, handing its type, index and click listener to the monitor.
package com.calverex.smart.camera.middleware;

import android.content.Context;
import android.view.View;

import com.calverex.smart.camera.ipccamerasdk.monitor.AbsMonitorViewProxy;
import com.calverex.smart.camera.ipccamerasdk.monitor.Monitor;
import com.calverex.smart.camera.ipccamerasdk.monitor.MonitorClickCallback;

public class MonitorProxyView extends AbsMonitorViewProxy {
    private final Monitor monitor;

    public MonitorProxyView(Context context) { monitor = new Monitor(context); }

    @Override public View getView() { return monitor; }
    @Override public void setType(int type) { monitor.setType(type); }
    @Override public int getType() { return monitor.getType(); }
    @Override public void setMultiIndex(int index) { monitor.setMultiIndex(index); }
    @Override public int getMultiIndex() { return monitor.getMultiIndex(); }
    @Override public void setOnMonitorClickListener(MonitorClickCallback callback) { monitor.setOnMonitorClickListener(callback); }
}
