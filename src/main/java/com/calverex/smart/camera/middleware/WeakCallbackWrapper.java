package com.calverex.smart.camera.middleware;

import com.calverex.smart.camera.callback.ThingFinishableCallback;
import com.calverex.smart.camera.middleware.weakref.WeakRefHolder;
import com.calverex.smart.camera.utils.chaos.L;

import java.lang.ref.WeakReference;

/**
 * Forwards events only while the inner callback is still reachable; once collected, events are
 * logged and dropped.
 */
public final class WeakCallbackWrapper implements ThingFinishableCallback {
    public final WeakReference<ThingFinishableCallback> callbackRef;

    public WeakCallbackWrapper(WeakRefHolder weakRefHolder, ThingFinishableCallback thingFinishableCallback) {
        // The wrapper built here is weakly held and nothing else keeps it alive, so delivery
        // depends on it not yet being collected.
        this.callbackRef = new WeakReference<>(new WeakRefFinishableCallback(weakRefHolder, thingFinishableCallback));
    }

    @Override // com.calverex.smart.camera.callback.ThingFinishableCallback
    public final void onEvent(int type, int mode, int bitRate, String data) {
        // get() is called twice; if collection happens in between, the second call returns null
        // and throws. Use one local read to avoid this.
        if (this.callbackRef.get() != null) {
            this.callbackRef.get().onEvent(type, mode, bitRate, data);
        } else {
            L.d("WeakThingBaseCallback", "no ref");
        }
    }

    @Override // com.calverex.smart.camera.callback.ThingFinishableCallback
    public final void onFinished(String data, int expireSeconds) {
        if (this.callbackRef.get() != null) {
            this.callbackRef.get().onFinished(data, expireSeconds);
        } else {
            L.d("WeakThingBaseCallback", "no ref");
        }
    }

    @Override // com.calverex.smart.camera.callback.ThingFinishableCallback
    public final void onResponse(String data, int expireSeconds) {
        if (this.callbackRef.get() != null) {
            this.callbackRef.get().onResponse(data, expireSeconds);
        } else {
            L.d("WeakThingBaseCallback", "no ref");
        }
    }
}
