/*
 * Keeps one process-wide registry that pairs each camera P2P object, keyed by its identity hash,
 * with a CameraInfo and a weak reference. getOrCreateCameraInfo fills both collections. A task
 * started by the constructor runs every 60 seconds and passes entries whose P2P object has been
 * collected to recycleCamera, which tears down and unregisters them.
 */
package com.calverex.smart.camera.middleware;

import com.calverex.smart.android.camera.sdk.ThingIPCSdk;
import com.calverex.smart.camera.ipccamerasdk.p2p.ICameraP2P;
import com.calverex.smart.camera.utils.chaos.L;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Tracks the lifetime of {@link ICameraP2P} instances and recycles their
 * devices once the underlying P2P weak reference gets collected.
 */
public final class CameraRecycler {

    /**
     * Volatile so the double-checked locking in getInstance never lets another thread see a partly
     * constructed recycler.
     */
    public static volatile CameraRecycler instance;

    /** Weak references to live P2P instances, keyed by identity hash. */
    public final ConcurrentHashMap<Integer, WeakReference<ICameraP2P>> cameraP2pMap = new ConcurrentHashMap<>();

    /**
     * The copy-on-write list lets the recycle task iterate a snapshot while recycleCamera removes
     * entries, with no ConcurrentModificationException.
     */
    public final CopyOnWriteArrayList<CameraInfo> cameraInfoList = new CopyOnWriteArrayList<>();

    public ScheduledThreadPoolExecutor recycleExecutor;

    public static CameraRecycler getInstance() {
        if (instance == null) {
            synchronized (CameraRecycler.class) {
                if (instance == null) {
                    instance = new CameraRecycler();
                }
            }
        }
        return instance;
    }

    public CameraRecycler() {
        startRecycleTask();
    }

    public final void startRecycleTask() {
        // Returning early while a live executor exists keeps repeated calls from scheduling a
        // second task.
        if (recycleExecutor != null && !recycleExecutor.isShutdown()) {
            return;
        }
        recycleExecutor = new ScheduledThreadPoolExecutor(1);
        // With core-thread timeout, the single worker may exit after 10 ms idle instead of
        // sleeping through each 60-second gap.
        recycleExecutor.setKeepAliveTime(10, TimeUnit.MILLISECONDS);
        recycleExecutor.allowCoreThreadTimeOut(true);
        recycleExecutor.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                L.d("CameraRecycler", "cameraResInfoList size=" + cameraInfoList.size() + " cameraP2pHolderMap size=" + cameraP2pMap.size());
                // The catch keeps the schedule alive, since a task that throws out of
                // scheduleAtFixedRate gets no further runs.
                try {
                    ((CameraSdkEntry.SingletonHolder) null).instance.ensureInitialized();
                    if (ThingIPCSdk.getCameraInstance() != null && cameraInfoList.size() > 0) {
                        for (CameraInfo cameraInfo : cameraInfoList) {
                            WeakReference<ICameraP2P> ref = cameraP2pMap.get(cameraInfo.hashCode);
                            // An entry with no stored reference is skipped; only a cleared
                            // reference triggers recycling.
                            if (null != ref && null == ref.get()) {
                                // CameraP2P has been released; recycle the device.
                                recycleCamera(CameraRecycler.this, cameraInfo);
                            }
                        }
                    }
                } catch (Exception exception) {
                }
            }
        }, 60, 60, TimeUnit.SECONDS);
    }

    /**
     * Destroys the camera and stops the executor first, then drops the dispatcher counter, weak
     * reference and list entry, all keyed by the same identity hash.
     */
    public static void recycleCamera(CameraRecycler recycler, CameraInfo cameraInfo) {
        L.i("CameraRecycler", "recycleCamera, hashCode=" + cameraInfo.hashCode + ", devId=" + cameraInfo.devId);
        if (null != cameraInfo.camera) {
            cameraInfo.camera.destroy();
        }
        if (null != cameraInfo.executor) {
            cameraInfo.executor.quite();
        }
        CameraEventDispatcher.SingletonHolder.INSTANCE.counterMap.remove(Integer.valueOf(cameraInfo.hashCode));
        recycler.cameraP2pMap.remove(cameraInfo.hashCode);
        recycler.cameraInfoList.remove(cameraInfo);
    }

    public final CameraInfo getOrCreateCameraInfo(Object cameraP2P) {
        for (CameraInfo cameraInfo : cameraInfoList) {
            if (cameraInfo.hashCode == System.identityHashCode(cameraP2P)) {
                return cameraInfo;
            }
        }
        CameraInfo cameraInfo = new CameraInfo(System.identityHashCode(cameraP2P));
        cameraInfoList.addIfAbsent(cameraInfo);
        try {
            // If the cast fails, the error is only logged: the CameraInfo is still listed and
            // returned but has no weak reference, so the recycle task never recycles it.
            cameraP2pMap.put(System.identityHashCode(cameraP2P), new WeakReference<>((ICameraP2P) cameraP2P));
        } catch (Exception exception) {
            L.e("CameraRecycler", "save camera weak ref error: " + exception.toString());
        }
        return cameraInfo;
    }

}
