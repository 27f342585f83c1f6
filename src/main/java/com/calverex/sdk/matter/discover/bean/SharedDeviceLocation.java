package com.calverex.sdk.matter.discover.bean;

import chip.devicecontroller.NetworkLocation;

/**
 * Where a device shared by another controller was last seen, and when (elapsed real time), as NsdResolver
 * keeps it for ten minutes. Written from its callers (in no file of the tree).
 */
public class SharedDeviceLocation {
    public final NetworkLocation networkLocation;
    public final long timestamp;

    public SharedDeviceLocation(NetworkLocation networkLocation, long timestamp) {
        this.networkLocation = networkLocation;
        this.timestamp = timestamp;
    }
}
