// Stand-in for com.calverex.smart.sdk.enums.DiscoveryCapability of the cloud IoT SDK (not published): how a Matter
// device can be found for commissioning, in the order of the Matter setup payload's capability bits.
package com.calverex.smart.sdk.enums;

public enum DiscoveryCapability {
    SOFT_AP, BLE, ON_NETWORK
}
