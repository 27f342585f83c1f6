/*
 * Wraps a virtual-camera callback so it stays registered in a WeakRefHolder while the operation
 * runs: the constructor registers the wrapper, onFinished and negative responses unregister it,
 * and every event is forwarded to the delegate unchanged.
 */
package com.calverex.smart.camera.middleware;

import com.calverex.smart.camera.callback.ThingProgressiveCallback;
import com.calverex.smart.camera.ipccamerasdk.virtual.ThingVirtualCamera;
import com.calverex.smart.camera.middleware.weakref.WeakRefHolder;

/**
 * Progressive callback that keeps itself registered with a weak ref holder
 * until the wrapped delegate finishes or gets a negative response.
 */
public final class ProgressiveCallbackWrapper implements ThingProgressiveCallback {
    public final WeakRefHolder refHolder;

    public final ThingProgressiveCallback delegate;

    public ProgressiveCallbackWrapper(WeakRefHolder refHolder,
                                      ThingVirtualCamera.VirtualCallback delegate) {
        this.refHolder = refHolder;
        this.delegate = delegate;
        refHolder.addRef(this);
    }

    @Override
    public final void onFinished(String result, int code) {
        // Unregistering before delegating means the holder has already dropped this wrapper by the
        // time the delegate sees the final result.
        refHolder.removeRef(this);
        delegate.onFinished(result, code);
    }

    @Override
    public final void onProgress(int progress, int phase) {
        delegate.onProgress(progress, phase);
    }

    @Override
    public final void onResponse(String result, int code) {
        if (code < 0) {
            refHolder.removeRef(this);
        }
        delegate.onResponse(result, code);
    }
}
