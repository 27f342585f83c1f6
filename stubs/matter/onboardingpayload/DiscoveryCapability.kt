// Stand-in for matter.onboardingpayload.DiscoveryCapability of Matter's onboarding-payload library (not served):
// how a device can be found for commissioning, in the order of the setup payload's capability bits (bit 0 Soft-AP,
// bit 1 BLE, bit 2 on the IP network).
package matter.onboardingpayload

enum class DiscoveryCapability {
    SOFT_AP,
    BLE,
    ON_NETWORK
}
