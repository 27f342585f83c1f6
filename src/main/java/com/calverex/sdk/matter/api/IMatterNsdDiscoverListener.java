// In no file of the first commit: written from its callers (CertifiedUtil, DiscoverServiceImp, DiscoveryDeviceManager).
package com.calverex.sdk.matter.api;

public interface IMatterNsdDiscoverListener {
}
