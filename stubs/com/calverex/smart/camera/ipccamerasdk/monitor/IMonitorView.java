// Stand-in for com.calverex.smart.camera.ipccamerasdk.monitor.IMonitorView, a interface of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.camera.ipccamerasdk.monitor;

public interface IMonitorView {
    void setOnMonitorClickListener(MonitorClickCallback monitorClickCallback);
    void setOnMonitorClickListener(Object monitorClickCallback);
    float getMaxScaleFactor();
    int getMultiIndex();
    RockerAvailableDirection getRockerAvailableDirection();
    float getScale();
    int getType();
    boolean isRockMode();
    void onPause();
    void onResume();
    void setAutoRotation(boolean p0);
    void setEapilRenderType(int p0);
    void setEapilViewMode(int p0);
    void setEapilViewTemple(String p0, int p1);
    void setExactScaleFactor(float p0);
    void setFullScale();
    void setMaxScaleFactor(float p0);
    void setMultiIndex(int p0);
    void setOnCameraGestureListener(Object p0);
    void setOnGestureListener(Object p0);
    void setOnRenderDirectionCallback(Object p0);
    void setOrientationChangeIgnore(boolean p0);
    void setRockerAvailableDirection(boolean p0, boolean p1, boolean p2, boolean p3);
    void setRockerEnabled(boolean p0);
    void setRotateAngle(float angle);
    void setScalable(boolean scalable);
    void setScaleMultiple(float p0);
    void setShowMode(int p0);
    void setSupportDoubleClick(boolean p0);
    void setTrackingStatus(boolean p0);
    void setType(int p0);
    void setZoomListener(com.calverex.smart.camera.camerasdk.thingplayer.callback.OnRenderZoomListener onRenderZoomListener);
}
