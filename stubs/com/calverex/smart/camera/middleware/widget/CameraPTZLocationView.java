// Stand-in for com.calverex.smart.camera.middleware.widget.CameraPTZLocationView, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.camera.middleware.widget;

public class CameraPTZLocationView {
    public CameraPTZLocationView(Object p0) {}
    public CameraPTZLocationView() {}
    public void setEnable(boolean p0) {  }
    public void show() {  }
    public void setLayoutParams(LayoutParams p0) {  }
    public void setChildViews(java.util.List<com.calverex.smart.camera.ipccamerasdk.monitor.Monitor> p0) {  }
    public Object setVisibility(int p0) { return null; }
    public void setDragLocationCallback(com.calverex.smart.camera.camerasdk.thingplayer.callback.OnDragLocationCallback p0) {  }
}
