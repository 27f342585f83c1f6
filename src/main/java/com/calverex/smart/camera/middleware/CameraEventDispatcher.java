/*
 * Routes integer-typed events to listeners registered per event type, each held through a
 * WeakReference. getInstance returns one shared instance through a holder class. Event sources are
 * given the listener field, whose callback forwards into the private dispatch method. dispatch
 * calls every listener for that type that is still reachable and removes entries whose referents
 * were collected, so a registration needs no explicit removal.
 */
package com.calverex.smart.camera.middleware;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class CameraEventDispatcher {
    public final ConcurrentHashMap<Integer, AtomicInteger> counterMap = new ConcurrentHashMap<>();
    /**
     * The only way into dispatch from outside, since dispatch is private; pass this adapter to
     * whatever emits the events.
     */
    public final CameraEventListener listener;
    public final ConcurrentHashMap<Integer, CopyOnWriteArrayList<WeakReference<CameraEventListener>>> listenersByType;

    public static final class SingletonHolder {
        /**
         * Created on the first getInstance call; JVM class initialisation runs this once, even
         * when several threads make that first call together.
         */
        public static final CameraEventDispatcher INSTANCE = new CameraEventDispatcher();
    }

    /**
     * There is no duplicate check: adding the same reference twice makes dispatch call its
     * listener twice for each event.
     */
    public final void addListener(int i, WeakReference<CameraEventListener> weakReference) {
        if (!this.listenersByType.containsKey(Integer.valueOf(i))) {
            // If two threads both pass containsKey, putIfAbsent stores only one list, and the get
            // below reads that stored list.
            this.listenersByType.putIfAbsent(Integer.valueOf(i), new CopyOnWriteArrayList<>());
        }
        this.listenersByType.get(Integer.valueOf(i)).add(weakReference);
    }

    public static CameraEventDispatcher getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private void dispatch(int i, int i2) {
        // Dispatching a type that has no registrations still creates an empty list for it, then
        // returns at the isEmpty check.
        if (!this.listenersByType.containsKey(Integer.valueOf(i))) {
            this.listenersByType.putIfAbsent(Integer.valueOf(i), new CopyOnWriteArrayList<>());
        }
        CopyOnWriteArrayList<WeakReference<CameraEventListener>> copyOnWriteArrayList = this.listenersByType.get(Integer.valueOf(i));
        if (copyOnWriteArrayList.isEmpty()) {
            return;
        }
        // The copy-on-write iterator walks a snapshot, so the remove below and concurrent
        // addListener calls neither throw nor change this pass.
        Iterator<WeakReference<CameraEventListener>> it = copyOnWriteArrayList.iterator();
        while (it.hasNext()) {
            WeakReference<CameraEventListener> next = it.next();
            CameraEventListener target = next.get();
            // drop listeners that have been garbage collected
            if (target == null) {
                // WeakReference does not override equals, so remove matches this exact entry by
                // identity and leaves other references to the same listener alone.
                copyOnWriteArrayList.remove(next);
            } else {
                // The referent is read once and held locally, so it stays reachable for this call.
                target.onEventDispatched(i, i2);
            }
        }
    }

    public CameraEventDispatcher() {
        this.listener = new CameraEventListener() {
            @Override // com.calverex.smart.camera.middleware.CameraEventListener
            public final void onEventDispatched(int i, int i2) {
                CameraEventDispatcher.this.dispatch(i, i2);
            }
        };
        this.listenersByType = new ConcurrentHashMap<>();
    }
}
