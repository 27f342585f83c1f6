// In no file of the first commit: written from its callers (DiscoverServiceImp, ThingMatterDeviceConnectManager).
package com.calverex.sdk.matter.discover;

public enum NsdUDPResolver {
}
