// In no file of the first commit: written from its callers (BleScanListener, CertifiedUtil, DiscoveryDeviceManager, DiscoveryDeviceManager$1$BleScanCallback).
package com.calverex.sdk.matterlib;

public interface DiscoveryBeanListener {
}
