package com.calverex.sdk.matterlib

import matter.onboardingpayload.DiscoveryCapability
import matter.onboardingpayload.OptionalQRCodeInfoType
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OnboardingPayloadEncoderTest {

    @Test
    fun encodesTheSpecificationsTestDeviceAsItsQrCode() {
        val payload = OnboardingPayload(0, 0xFFF1, 0x8000, 0, setOf(DiscoveryCapability.BLE), 3840, 20202021L)

        assertEquals("MT:Y.K9042C00KA0648G00", OnboardingPayloadEncoder(payload).toQrCode())
    }

    @Test
    fun appendsVendorItemsAsATlvStructure() {
        val vendorItem = OptionalQRCodeInfo(0x82, OptionalQRCodeInfoType.TYPE_STRING, "ab")
        val payload = OnboardingPayload(0, 0xFFF1, 0x8000, 0, setOf(DiscoveryCapability.BLE), 3840, 20202021L, listOf(vendorItem))

        // The payload's 11 bytes, then 15 2C 82 02 'a' 'b' 18: a structure holding the string under context tag 0x82.
        assertEquals("MT:Y.K9042C00KA064IJ3P08W.20ZP4T0", OnboardingPayloadEncoder(payload).toQrCode())
    }

    @Test
    fun writesTheManualCodeAsDigitsWithOrWithoutOptionalData() {
        val vendorItem = OptionalQRCodeInfo(0x82, OptionalQRCodeInfoType.TYPE_STRING, "ab")
        val payload = OnboardingPayload(0, 0xFFF1, 0x8000, 0, setOf(DiscoveryCapability.BLE), 3840, 20202021L, listOf(vendorItem))
        val custom = OnboardingPayload(0, 0xFFF1, 0x8000, 2, setOf(DiscoveryCapability.BLE), 3840, 20202021L)

        assertEquals("34970112332", OnboardingPayloadEncoder(payload).toManualCode())
        // The custom commissioning flow adds the vendor and product ids: 65521 and 32768.
        assertEquals("749701123365521327687", OnboardingPayloadEncoder(custom).toManualCode())
    }

    @Test
    fun tlvTagsEncodeWithTheirFormAndDecodeBack() {
        val context = Tag.encodeTag(0x15, ContextSpecificTag(1))
        assertArrayEquals(byteArrayOf(0x35, 0x01), context)
        assertEquals(ContextSpecificTag(1), Tag.decodeTag(context[0], 1, context))

        val qualified = FullyQualifiedTag(6, 0xFFF1u, 0xDEEDu, 0xAA55u)
        val bytes = Tag.encodeTag(0x04, qualified)
        assertArrayEquals(byteArrayOf(0xC4.toByte(), 0xF1.toByte(), 0xFF.toByte(), 0xED.toByte(), 0xDE.toByte(), 0x55, 0xAA.toByte()), bytes)
        assertEquals(qualified, Tag.decodeTag(bytes[0], 1, bytes))
    }

    @Test
    fun doubleValueIsItsEightLittleEndianBytes() {
        assertArrayEquals(byteArrayOf(0, 0, 0, 0, 0, 0, 0xF8.toByte(), 0x3F), DoubleValue(1.5).toBytes())
    }
}
