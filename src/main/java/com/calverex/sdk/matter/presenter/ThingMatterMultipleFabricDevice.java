package com.calverex.sdk.matter.presenter;

import com.calverex.smart.sdk.api.IThingDataCallback;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A Matter device shared with other fabrics: its commands go out through the device's pipelines, and the
 * caller waiting on a commissioning window's codes is kept per device until PairingWindowOpener answers
 * it. Written from its callers (in no file of the tree).
 */
public class ThingMatterMultipleFabricDevice extends ThingSmartMatterDevice {
    private static final Map<ThingMatterMultipleFabricDevice, IThingDataCallback> CALLBACKS = new ConcurrentHashMap<>();

    public ThingMatterMultipleFabricDevice(String devId) {
        super(devId);
    }

    public static IThingDataCallback getCallback(ThingMatterMultipleFabricDevice device) {
        return CALLBACKS.get(device);
    }

    public static void clearCallback(ThingMatterMultipleFabricDevice device) {
        CALLBACKS.remove(device);
    }
}
