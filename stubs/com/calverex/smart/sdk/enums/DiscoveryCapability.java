// Stand-in for com.calverex.smart.sdk.enums.DiscoveryCapability of the cloud IoT SDK (not published): how a Matter
// device can be found for commissioning, in the order of the Matter setup payload's capability bits; to() gives the
// capability at an ordinal, as SetupPayloadParser maps the onboarding library's capabilities.
package com.calverex.smart.sdk.enums;

public enum DiscoveryCapability {
    SOFT_AP, BLE, ON_NETWORK;

    public static DiscoveryCapability to(int ordinal) {
        return values()[ordinal];
    }
}
