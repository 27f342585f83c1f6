// Stand-in for com.calverex.smart.camera.middleware.widget.ThingCameraView, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.camera.middleware.widget;

public class ThingCameraView {
    public static android.content.Context mContext;
    public static String mDevId;
    public static int mProvider;
    public static Object mCallback;
    public ThingCameraView(android.content.Context p0) {}
    public ThingCameraView(android.content.Context p0, android.util.AttributeSet p1) {}
    public ThingCameraView(android.content.Context p0, android.util.AttributeSet p1, int p2) {}
    public ThingCameraView() {}
    public Object getResources() { return null; }
    public void requestLayout() {  }
    public Object getContext() { return null; }
    public void setRotateAngle(float p0) {  }
    public void setZoomListener(com.calverex.smart.camera.camerasdk.thingplayer.callback.OnRenderZoomListener p0) {  }
    public void onResume() {  }
    public void onPause() {  }
    public void createVideoView(String p0) {  }
    public void setScalable(boolean p0) {  }
    public void supportRenderDirection(com.calverex.smart.camera.camerasdk.thingplayer.callback.OnRenderDirectionCallback p0) {  }
}
