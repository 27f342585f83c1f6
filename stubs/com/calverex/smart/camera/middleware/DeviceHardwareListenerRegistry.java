// Stand-in for com.calverex.smart.camera.middleware.DeviceHardwareListenerRegistry, a class of the cloud IoT SDK (not published): the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.camera.middleware;

import com.calverex.smart.interior.device.IDeviceHardwareResponseListener;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** The listeners of a device's hardware frames, by frame type; responseListener hands each frame to its type's listeners. */
public class DeviceHardwareListenerRegistry {
    private final Map<Integer, List<WeakReference<IDeviceHardwareResponseListener>>> listeners = new HashMap<>();

    public final IDeviceHardwareResponseListener responseListener = (devId, type, isGW, data) -> {
        for (WeakReference<IDeviceHardwareResponseListener> reference : getListeners(type)) {
            IDeviceHardwareResponseListener listener = reference.get();
            if (listener != null) {
                listener.onResponse(devId, type, isGW, data);
            }
        }
    };

    public synchronized List<WeakReference<IDeviceHardwareResponseListener>> getListeners(int type) {
        return listeners.computeIfAbsent(type, t -> new CopyOnWriteArrayList<>());
    }

    public static class Holder {
        public static final DeviceHardwareListenerRegistry INSTANCE = new DeviceHardwareListenerRegistry();
    }
}
