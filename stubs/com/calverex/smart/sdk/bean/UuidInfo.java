// Stand-in for com.calverex.smart.sdk.bean.UuidInfo of the cloud IoT SDK (not published), as BleServiceConnectManager, CertifiedUtil, DiscoverServiceImp, DiscoveryDeviceManager, ThingMatterActivatorImpl, ThingMatterUUIDParser call it.
package com.calverex.smart.sdk.bean;

public class UuidInfo {
}
