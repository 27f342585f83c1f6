// Stand-in for com.calverex.smart.sdk.bean.ConnectResult of the cloud IoT SDK (not published): only its discovery types,
// which the Matter discovery files name (BLE advertisement or DNS-SD).
package com.calverex.smart.sdk.bean;

public class ConnectResult {
    public enum DiscoveryType {
        BLE, MDNS
    }
}
