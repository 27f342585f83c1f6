/*
 * Base for monitor views in which a subclass must supply only getView. Every other IMonitorView
 * method has a default that does nothing beyond an optional warning and then returns a fixed
 * fallback. Subclasses override what they support, and any call left at a default shows up in the
 * SDK log as the method name followed by "use default implementation". getMultiIndex and getType
 * are the only defaults that return -1 without logging.
 */
package com.calverex.smart.camera.ipccamerasdk.monitor;

import android.view.View;

import androidx.annotation.Keep;

import com.calverex.smart.android.camera.sdk.ThingIPCSdk;
import com.calverex.smart.android.camera.sdk.api.IThingIPCCore;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OnRenderZoomListener;

@Keep
public abstract class AbsMonitorViewProxy implements IMonitorView {
    private static final String TAG = "AbsMonitorView'";

    /**
     * Logs at error level through the SDK builder's log. If getCameraInstance returns null,
     * nothing is logged and the caller still gets its fallback, so a missing warning does not
     * prove an override exists.
     */
    private void noImplWarning(String str) {
        IThingIPCCore cameraInstance = ThingIPCSdk.getCameraInstance();
        if (cameraInstance != null) {
            cameraInstance.getBuilderInstance().getLog().e(TAG, str + " use default implementation");
        }
    }

    /**
     * The only abstract member, so every concrete subclass must return its view here.
     */
    public abstract View getView();

    @Override
    public void setOnMonitorClickListener(MonitorClickCallback monitorClickCallback) {
        // Both overloads log the same name, so the log cannot tell which one was called.
        noImplWarning("setOnMonitorClickListener");
    }

    @Override
    public void setOnMonitorClickListener(Object obj) {
        noImplWarning("setOnMonitorClickListener");
    }

    @Override
    public float getMaxScaleFactor() {
        noImplWarning("getMaxScaleFactor");
        return -1.0f;
    }

    @Override
    public int getMultiIndex() {
        return -1;
    }

    @Override
    public RockerAvailableDirection getRockerAvailableDirection() {
        noImplWarning("getRockerAvailableDirection");
        // The fallback is null, so callers must check it before reading any direction from it.
        return null;
    }

    @Override
    public float getScale() {
        noImplWarning("getScale");
        // A subclass without its own getScale logs "getScale use default implementation" and
        // reports 0.0f.
        return 0.0f;
    }

    @Override
    public int getType() {
        return -1;
    }

    @Override
    public boolean isRockMode() {
        // The logged name is isRockerEnabled, not the method's own name, so log searches must use
        // that string.
        noImplWarning("isRockerEnabled");
        return false;
    }

    @Override
    public void onPause() {
        noImplWarning("onPause");
    }

    @Override
    public void onResume() {
        noImplWarning("onResume");
    }

    @Override
    public void setAutoRotation(boolean z) {
        noImplWarning("setAutoRotation");
    }

    @Override
    public void setEapilRenderType(int i2) {
        noImplWarning("setEapilRenderType");
    }

    @Override
    public void setEapilViewMode(int i2) {
        noImplWarning("setEapilViewMode");
    }

    @Override
    public void setEapilViewTemple(String str, int i2) {
        noImplWarning("setEapilViewTemple");
    }

    @Override
    public void setExactScaleFactor(float f2) {
        noImplWarning("setExactScaleFactor");
    }

    @Override
    public void setFullScale() {
        noImplWarning("setFullScale");
    }

    @Override
    public void setMaxScaleFactor(float f2) {
        noImplWarning("setMaxScaleFactor");
    }

    @Override
    public void setMultiIndex(int i2) {
        noImplWarning("setMultiIndex");
    }

    @Override
    public void setOnCameraGestureListener(Object obj) {
        noImplWarning("setOnCameraGestureListener");
    }

    @Override
    public void setOnGestureListener(Object obj) {
        noImplWarning("setOnGestureListener");
    }

    @Override
    public void setOnRenderDirectionCallback(Object obj) {
        noImplWarning("setOnRenderDirectionCallback");
    }

    @Override
    public void setOrientationChangeIgnore(boolean z) {
        noImplWarning("setOrientationChangeIgnore");
    }

    @Override
    public void setRockerAvailableDirection(boolean z, boolean z2, boolean z3, boolean z4) {
        // Logs under setPTZAvailableDirection rather than the method's own name.
        noImplWarning("setPTZAvailableDirection");
    }

    @Override
    public void setRockerEnabled(boolean z) {
        noImplWarning("setRockerEnabled");
    }

    @Override
    public void setRotateAngle(float f2) {
        noImplWarning("setRotateAngle");
    }

    @Override
    public void setScalable(boolean z) {
        noImplWarning("setScalable");
    }

    @Override
    public void setScaleMultiple(float f2) {
        noImplWarning("setScaleMultiple");
    }

    @Override
    public void setShowMode(int i2) {
        noImplWarning("setShowMode");
    }

    @Override
    public void setSupportDoubleClick(boolean z) {
        noImplWarning("setSupportDoubleClick");
    }

    @Override
    public void setTrackingStatus(boolean z) {
        noImplWarning("setTrackingStatus");
    }

    @Override
    public void setType(int i2) {
        noImplWarning("setType");
    }

    @Override
    public void setZoomListener(OnRenderZoomListener onRenderZoomListener) {
        noImplWarning("setZoomListener");
    }
}
