/*
 * Wraps a ThingFinishableCallback and registers itself with a WeakRefHolder through addRef while
 * being constructed. onEvent passes straight through. onFinished always calls removeRef, and
 * onResponse calls it only for a negative code, before each result is forwarded to the wrapped
 * callback.
 */
package com.calverex.smart.camera.middleware;

import com.calverex.smart.camera.callback.ThingFinishableCallback;
import com.calverex.smart.camera.middleware.weakref.WeakRefHolder;

public final class WeakRefFinishableCallback implements ThingFinishableCallback {
    public final ThingFinishableCallback callback;
    public final WeakRefHolder refHolder;

    public WeakRefFinishableCallback(WeakRefHolder weakRefHolder, ThingFinishableCallback thingFinishableCallback) {
        this.refHolder = weakRefHolder;
        this.callback = thingFinishableCallback;
        weakRefHolder.addRef(this);
    }

    @Override // com.calverex.smart.camera.callback.ThingFinishableCallback
    public final void onEvent(int i, int i2, int i3, String str) {
        // Intermediate events do not touch the holder, so the wrapper stays registered while
        // events keep arriving.
        this.callback.onEvent(i, i2, i3, str);
    }

    @Override // com.calverex.smart.camera.callback.ThingFinishableCallback
    public final void onFinished(String str, int i) {
        // removeRef runs first, so the wrapped callback's onFinished runs after this wrapper has
        // been removed from the holder.
        this.refHolder.removeRef(this);
        this.callback.onFinished(str, i);
    }

    @Override // com.calverex.smart.camera.callback.ThingFinishableCallback
    public final void onResponse(String str, int i) {
        // A negative code is treated as a terminal failure: for example -1 removes the wrapper and
        // then forwards. Zero or a positive code keeps it registered for later calls.
        if (i < 0) {
            this.refHolder.removeRef(this);
        }
        this.callback.onResponse(str, i);
    }
}
