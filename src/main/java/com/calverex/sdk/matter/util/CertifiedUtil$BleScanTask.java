package com.calverex.sdk.matter.util;

import com.calverex.sdk.matter.discover.ble.ThingMatterBleScanManager;
import com.calverex.sdk.matterlib.DiscoveryBeanListener;

import java.util.List;

/**
 * The BLE half of CertifiedUtil.startScan, posted to start after DNS-SD: scans for the timeout and hands
 * each advertisement to a BleScanListener that matches it against the discriminator. Written from its
 * callers (in no file of the tree).
 */
public class CertifiedUtil$BleScanTask implements Runnable {
    public final long timeout;
    public final int discriminator;
    public final boolean shortDiscriminator;
    public final List<DiscoveryBeanListener> mDiscoveryListenerList;

    public CertifiedUtil$BleScanTask(long timeout, int discriminator, boolean shortDiscriminator,
                                     List<DiscoveryBeanListener> mDiscoveryListenerList) {
        this.timeout = timeout;
        this.discriminator = discriminator;
        this.shortDiscriminator = shortDiscriminator;
        this.mDiscoveryListenerList = mDiscoveryListenerList;
    }

    @Override
    public void run() {
        if (CertifiedUtil.isScanCancelled()) {
            return;
        }
        ThingMatterBleScanManager.INSTANCE.startScan(timeout, new BleScanListener(this));
    }
}
