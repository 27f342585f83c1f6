// Stand-in for the optional QR code item of Matter's onboarding-payload library (not served), as
// OnboardingPayloadEncoder.kt and OptionalQRCodeInfoExtension.kt call it: a TLV tag number, a value type and a
// string or 32-bit value.
package com.calverex.sdk.matterlib

import matter.onboardingpayload.OptionalQRCodeInfoType

open class OptionalQRCodeInfo(
    private val tag: Int = 0,
    private val type: OptionalQRCodeInfoType = OptionalQRCodeInfoType.TYPE_UNKNOWN,
    private val data: String? = null,
    private val int32: Int = 0
) {
    fun getTag(): Int = tag

    fun getType(): OptionalQRCodeInfoType = type

    fun getData(): String? = data

    fun getInt32(): Int = int32

    override fun equals(other: Any?): Boolean =
        other is OptionalQRCodeInfo && tag == other.tag && type == other.type && data == other.data && int32 == other.int32

    override fun hashCode(): Int = listOf(tag, type, data, int32).hashCode()
}
