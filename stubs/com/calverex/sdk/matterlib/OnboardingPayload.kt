// Stand-in for the onboarding payload of Matter's onboarding-payload library (not served), as
// OnboardingPayloadEncoder.kt calls it: the setup payload's fields (Matter specification, "Onboarding Payload")
// with its optional vendor and extension items, and the validity check before encoding.
package com.calverex.sdk.matterlib

import matter.onboardingpayload.DiscoveryCapability

class OnboardingPayload(
    val version: Int,
    val vendorId: Int,
    val productId: Int,
    val commissioningFlow: Int,
    val discoveryCapabilities: Set<DiscoveryCapability>,
    val discriminator: Int,
    val setupPinCode: Long,
    private val optionalVendorData: List<OptionalQRCodeInfo> = emptyList(),
    private val optionalExtensionData: List<OptionalQRCodeInfoExtension> = emptyList()
) {
    fun getOptionalVendorData(): List<OptionalQRCodeInfo> = optionalVendorData

    fun getOptionalExtensionData(): List<OptionalQRCodeInfoExtension> = optionalExtensionData

    /** The ranges the specification gives, and no passcode it rules out (all one digit, 12345678, 87654321). */
    fun isValid(): Boolean {
        val trivialPasscodes = (0..9).map { it * 11111111L } + listOf(12345678L, 87654321L)
        return version in 0..7 && vendorId in 0..0xFFFF && productId in 0..0xFFFF &&
            commissioningFlow in 0..2 && discriminator in 0..0xFFF &&
            setupPinCode in 1..99999998L && setupPinCode !in trivialPasscodes
    }
}
