// In no file of the first commit: written from its callers (BleScanListener, CertifiedUtil, DiscoveryDeviceManager, DiscoveryDeviceManager$1$BleScanCallback, MatterCommonUtil).
package com.calverex.sdk.matter.discover.bean;

public class DiscoveryBean {
}
