/*
 * Forwards progress, response and finish events to a ProgressiveCallbackWrapper that is built
 * around the given holder and VirtualCallback. This class keeps the wrapper only through a
 * WeakReference. Once the referent has been cleared, each event is logged as "no ref" and dropped.
 */
package com.calverex.smart.camera.middleware;

import com.calverex.smart.camera.callback.ThingProgressiveCallback;
import com.calverex.smart.camera.ipccamerasdk.virtual.ThingVirtualCamera.VirtualCallback;
import com.calverex.smart.camera.middleware.weakref.WeakRefHolder;
import com.calverex.smart.camera.utils.chaos.L;

import java.lang.ref.WeakReference;

public final class WeakProgressiveCallback implements ThingProgressiveCallback {
    public final WeakReference<ThingProgressiveCallback> callbackRef;

    public WeakProgressiveCallback(WeakRefHolder holder, VirtualCallback callback) {
        // The wrapper is created here, and this class keeps no strong reference to it.
        this.callbackRef = new WeakReference<>(new ProgressiveCallbackWrapper(holder, callback));
    }

    @Override
    public final void onFinished(String data, int code) {
        // get() is called once; the same result is used for both the check and the call.
        ThingProgressiveCallback callback = this.callbackRef.get();
        if (callback != null) {
            callback.onFinished(data, code);
        } else {
            // The caller gets no error when the referent is gone; the event is only logged.
            L.d("WeakThingBaseCallback", "no ref");
        }
    }

    @Override
    public final void onProgress(int progress, int code) {
        // Reads the reference once, like onFinished, so the null check and the call use the same
        // object.
        ThingProgressiveCallback callback = this.callbackRef.get();
        if (callback != null) {
            callback.onProgress(progress, code);
        } else {
            L.d("WeakThingBaseCallback", "no ref");
        }
    }

    @Override
    public final void onResponse(String data, int code) {
        // Same single read as the other events, so the wrapper cannot be cleared between the check
        // and the call.
        ThingProgressiveCallback callback = this.callbackRef.get();
        if (callback != null) {
            callback.onResponse(data, code);
        } else {
            L.d("WeakThingBaseCallback", "no ref");
        }
    }
}
