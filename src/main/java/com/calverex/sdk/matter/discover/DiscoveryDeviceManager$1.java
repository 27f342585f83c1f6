package com.calverex.sdk.matter.discover;

import com.calverex.sdk.matter.activator.SetupPayload;
import com.calverex.sdk.matter.discover.ble.ThingMatterBleScanManager;
import com.calverex.smart.sdk.enums.DiscoveryCapability;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The search DiscoveryDeviceManager.searchDevice starts on the executor: a device that can only be found
 * over BLE is scanned for by BLE alone (DiscoveryDeviceManager$1$BleScanCallback); any other (on the
 * network, or a manual code that names no capability) by BLE and DNS-SD together. Written from its callers
 * (in no file of the tree).
 */
public class DiscoveryDeviceManager$1 implements Runnable {
    public final DiscoveryDeviceManager this$0;
    public final SetupPayload setupPayload;
    public final boolean shortDiscriminator;
    public final long timeout;
    public final int discriminator;

    public DiscoveryDeviceManager$1(DiscoveryDeviceManager manager, SetupPayload setupPayload, boolean shortDiscriminator,
                                    long timeout, int discriminator) {
        this.this$0 = manager;
        this.setupPayload = setupPayload;
        this.shortDiscriminator = shortDiscriminator;
        this.timeout = timeout;
        this.discriminator = discriminator;
    }

    @Override
    public void run() {
        boolean onNetwork = setupPayload.discoveryCapabilities.contains(DiscoveryCapability.ON_NETWORK);
        if (!onNetwork && setupPayload.discoveryCapabilities.contains(DiscoveryCapability.BLE)) {
            ThingMatterBleScanManager.INSTANCE.startScan(timeout, new DiscoveryDeviceManager$1$BleScanCallback(this, new AtomicBoolean()));
            return;
        }
        DiscoveryDeviceManager.startDualChannelScan(this$0, onNetwork, timeout, discriminator, shortDiscriminator);
    }
}
