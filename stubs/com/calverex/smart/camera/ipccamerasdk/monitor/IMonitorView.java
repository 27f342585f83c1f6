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
    void setAutoRotation(boolean autoRotation);
    void setEapilRenderType(int eapilRenderType);
    void setEapilViewMode(int eapilViewMode);
    void setEapilViewTemple(String p0, int p1);
    void setExactScaleFactor(float exactScaleFactor);
    void setFullScale();
    void setMaxScaleFactor(float maxScaleFactor);
    void setMultiIndex(int multiIndex);
    void setOnCameraGestureListener(Object onCameraGestureListener);
    void setOnGestureListener(Object onGestureListener);
    void setOnRenderDirectionCallback(Object onRenderDirectionCallback);
    void setOrientationChangeIgnore(boolean orientationChangeIgnore);
    void setRockerAvailableDirection(boolean p0, boolean p1, boolean p2, boolean p3);
    void setRockerEnabled(boolean rockerEnabled);
    void setRotateAngle(float angle);
    void setScalable(boolean scalable);
    void setScaleMultiple(float scaleMultiple);
    void setShowMode(int showMode);
    void setSupportDoubleClick(boolean supportDoubleClick);
    void setTrackingStatus(boolean trackingStatus);
    void setType(int type);
    void setZoomListener(com.calverex.smart.camera.camerasdk.thingplayer.callback.OnRenderZoomListener onRenderZoomListener);
}
