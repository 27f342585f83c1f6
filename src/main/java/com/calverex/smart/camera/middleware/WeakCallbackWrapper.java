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
        // The wrapper built here registers itself with the holder, which holds it until a
        // terminal result, so it is collected only after that or together with the holder.
        this.callbackRef = new WeakReference<>(new WeakRefFinishableCallback(weakRefHolder, thingFinishableCallback));
    }

    @Override // com.calverex.smart.camera.callback.ThingFinishableCallback
    public final void onEvent(int type, int mode, int bitRate, String data) {
        // get() is read once into a local so collection cannot clear it between check and call.
        ThingFinishableCallback callback = this.callbackRef.get();
        if (callback != null) {
            callback.onEvent(type, mode, bitRate, data);
        } else {
            L.d("WeakThingBaseCallback", "no ref");
        }
    }

    @Override // com.calverex.smart.camera.callback.ThingFinishableCallback
    public final void onFinished(String data, int expireSeconds) {
        ThingFinishableCallback callback = this.callbackRef.get();
        if (callback != null) {
            callback.onFinished(data, expireSeconds);
        } else {
            L.d("WeakThingBaseCallback", "no ref");
        }
    }

    @Override // com.calverex.smart.camera.callback.ThingFinishableCallback
    public final void onResponse(String data, int expireSeconds) {
        ThingFinishableCallback callback = this.callbackRef.get();
        if (callback != null) {
            callback.onResponse(data, expireSeconds);
        } else {
            L.d("WeakThingBaseCallback", "no ref");
        }
    }
}
