/*
 * Tracks one camera's connection and preview state as a bit mask: bit 0 is connecting, bit 1
 * connected, bit 2 preview requested and bit 3 previewing. The mask lives in the counterMap of the
 * CameraEventDispatcher singleton, keyed by camera id, so machines with the same id share one
 * value. The setters read, edit and write the mask under this instance's lock. setStatus notifies
 * the dispatcher's listener only when the value changes. The listener registered in the
 * constructor turns the mask into a CameraStatus for statusCallback.
 */
package com.calverex.smart.camera.middleware;

import com.calverex.smart.android.camera.sdk.api.ICameraStatusUpdateCallback;
import com.calverex.smart.android.camera.sdk.bean.CameraStatus;
import com.calverex.smart.camera.utils.chaos.L;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 状态位：0 连接中，1 已连接，2 请求预览，3 预览中
 */
public final class CameraStatusMachine {
    /**
     * Tests one bit. For example, hasFlag(10, 1) builds mask 2, and 10 & 2 = 2, so it returns
     * true.
     */
    public static boolean hasFlag(int flag, int position) {
        int b = 1 << position;
        return ((flag & b) == b);
    }

    public final int cameraId;

    public final Object lock = new Object();
    public ICameraStatusUpdateCallback statusCallback;

    /**
     * Strong reference that keeps the weakly registered listener alive as long as this machine.
     */
    private final CameraEventListener eventListener;

    /**
     * 获取状态
     */
    public int getStatus() {
        CameraEventDispatcher manager = CameraEventDispatcher.SingletonHolder.INSTANCE;
        // Creates the counter lazily. putIfAbsent keeps an entry another thread inserted first, so
        // this check-then-put never replaces one.
        if (!manager.counterMap.containsKey(cameraId)) {
            manager.counterMap.putIfAbsent(cameraId, new AtomicInteger());
        }
        AtomicInteger counter = manager.counterMap.get(cameraId);
        if (counter != null) {
            return counter.get();
        }
        // A camera with no counter reads as 0, meaning all bits are clear.
        return 0;
    }

    /**
     * 设置状态
     */
    public void setStatus(int newValue) {
        L.i("CameraStatusMachine", "set status=" + Integer.toBinaryString(newValue));
        CameraEventDispatcher manager = CameraEventDispatcher.SingletonHolder.INSTANCE;
        if (!manager.counterMap.containsKey(cameraId)) {
            manager.counterMap.putIfAbsent(cameraId, new AtomicInteger());
        }
        AtomicInteger counter = manager.counterMap.get(cameraId);
        // getAndSet swaps the value atomically and returns the old one, so writing the same mask
        // again dispatches nothing.
        if (counter != null && counter.getAndSet(newValue) != newValue) {
            manager.listener.onEventDispatched(cameraId, newValue);
        }
    }

    public void setPreview(boolean preview) {
        synchronized (lock) {
            int status = getStatus();
            // Turning preview on clears bit 2 and sets bit 3, so 7 (0111) becomes 11 (1011).
            // Turning it off clears both bits with mask 0xc.
            setStatus(preview
                    ? (status & ~4) | 8
                    : status & ~0xc);
        }
    }

    public void setConnected(boolean connected) {
        synchronized (lock) {
            // On connect, bit 0 is cleared and bit 1 set, so mask 1 becomes 2.
            int status = getStatus();
            // 断开时清空全部状态
            setStatus(connected
                    ? (status & ~1) | 2
                    : 0);
        }
    }

    public void setConnecting(boolean connecting) {
        synchronized (lock) {
            int status = getStatus();
            // Bit 0 is "connecting"; the other bits stay.
            setStatus(connecting ? status | 1 : status & ~1);
        }
    }

    public CameraStatusMachine(int cameraId) {
        // Every dispatched change reaches this lambda, which filters by camera id, reading the
        // cameraId field at call time. statusCallback is read once into a local, so the null check
        // and the call see the same object.
        CameraEventListener listener = (int cameraId1, int newValue) -> {
            ICameraStatusUpdateCallback callback = statusCallback;
            if (callback != null && CameraStatusMachine.this.cameraId == cameraId1) {
                CameraStatus status = new CameraStatus();
                status.setDoingConnect(hasFlag(newValue, 0));
                status.setConnected(hasFlag(newValue, 1));
                status.setRequestPreview(hasFlag(newValue, 2));
                status.setPreview(hasFlag(newValue, 3));
                callback.update(status);
            }
        };
        // The dispatcher holds the listener only weakly, so this machine keeps it strongly
        // reachable for as long as the machine itself lives.
        this.eventListener = listener;
        CameraEventDispatcher.getInstance().addListener(cameraId, new WeakReference<>(listener));
        this.cameraId = cameraId;
    }
}
