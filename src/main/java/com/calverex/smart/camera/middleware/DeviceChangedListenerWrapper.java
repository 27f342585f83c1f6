package com.calverex.smart.camera.middleware;

import com.calverex.smart.android.camera.sdk.callback.OnDeviceChangedListener;
import com.calverex.smart.camera.middleware.p2p.ThingSmartCameraP2PSync;

import java.lang.ref.WeakReference;

/**
 * A camera's device listener: hands the device's dp updates on to its listener while the camera
 * lives; the dp helper holds it, not the camera.
 */
public final class DeviceChangedListenerWrapper implements OnDeviceChangedListener {
    private final WeakReference<ThingSmartCameraP2PSync> camera;
    private final OnDeviceChangedListener listener;

    public DeviceChangedListenerWrapper(ThingSmartCameraP2PSync camera, OnDeviceChangedListener listener) {
        this.camera = new WeakReference<>(camera);
        this.listener = listener;
    }

    @Override
    public void onDeviceDpUpdate(String dpStr) {
        if (camera.get() != null) {
            listener.onDeviceDpUpdate(dpStr);
        }
    }
}
