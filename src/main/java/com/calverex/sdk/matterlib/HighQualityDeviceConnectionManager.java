package com.calverex.sdk.matterlib;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The operational device names found on the network or holding a live session: the devices the heartbeat
 * keeps watching. Written from its callers (in no file of the tree).
 */
public class HighQualityDeviceConnectionManager {
    private static final HighQualityDeviceConnectionManager INSTANCE = new HighQualityDeviceConnectionManager();

    private final Set<String> devices = new CopyOnWriteArraySet<>();

    public static HighQualityDeviceConnectionManager getInstance() {
        return INSTANCE;
    }

    public void addDevice(String operationalDeviceName) {
        devices.add(operationalDeviceName);
    }

    public boolean hasDevices() {
        return !devices.isEmpty();
    }
}
