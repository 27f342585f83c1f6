package com.calverex.sdk.matter.api;

import com.calverex.smart.sdk.api.IDiscoveryServiceListener;

/**
 * The discovery service DiscoverServiceImp implements: DNS-SD browsing and a BLE connection.
 * Written from its callers (in no file of the tree).
 */
public interface IDiscoverBonjourService {
    void startDiscoveryServicesByNsd(long timeout, IMatterNsdDiscoverListener listener);
    void connectDeviceByBle(int discriminator, boolean isShortDiscriminator, long timeout, IDiscoveryServiceListener listener);
}
