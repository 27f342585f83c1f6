// Stand-in for com.calverex.smart.sdk.api.IDiscoveryServiceListener of the cloud IoT SDK (not published), as BleServiceConnectManager, DiscoverServiceImp call it.
package com.calverex.smart.sdk.api;

public interface IDiscoveryServiceListener {
}
