// Stand-in for com.calverex.smart.camera.middleware.widget.ThingCameraView, a class of the cloud IoT SDK (not published): written from its
// subclass ThingMultiCameraView: the camera's video view, a layout that holds its monitors; the renderer is not rebuilt, so it draws no video.
package com.calverex.smart.camera.middleware.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.calverex.smart.camera.camerasdk.thingplayer.callback.OnRenderDirectionCallback;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OnRenderZoomListener;
import com.calverex.smart.camera.ipccamerasdk.monitor.AbsMonitorViewProxy;

public class ThingCameraView extends RelativeLayout {
    /** Hears the video views made and the clicks on them. */
    public interface CreateVideoViewCallback {
        void onCreated(Object view);
        void videoViewClick();
    }

    protected Context mContext;
    protected String mDevId;
    protected int mProvider;
    protected CreateVideoViewCallback mCallback;

    public ThingCameraView(Context context) { this(context, null); }
    public ThingCameraView(Context context, AttributeSet attrs) { this(context, attrs, 0); }
    public ThingCameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    public void setViewCallback(CreateVideoViewCallback callback) { mCallback = callback; }
    public void setRotateAngle(float angle) {  }
    public void setZoomListener(OnRenderZoomListener listener) {  }
    public void onResume() {  }
    public void onPause() {  }
    public void createVideoView(String devId) { mDevId = devId; }
    public void setScalable(boolean scalable) {  }
    public void supportRenderDirection(OnRenderDirectionCallback callback) {  }
    /** Hands the render direction callback to a monitor. */
    protected void supportRenderDirection(AbsMonitorViewProxy monitorProxy, OnRenderDirectionCallback callback) {
        monitorProxy.setOnRenderDirectionCallback(callback);
    }
}
