package com.calverex.sdk.matterlib

import matter.onboardingpayload.DiscoveryCapability
import matter.onboardingpayload.OptionalQRCodeInfoType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PayloadCodecTest {

    @Test
    fun readsTheSpecificationsTestDeviceQrCodeAndWritesItsManualCode() {
        val payload = PayloadCodec().parseQrCode("MT:Y.K9042C00KA0648G00")

        assertEquals(listOf(0xFFF1, 0x8000, 3840, 0), listOf(payload.vendorId, payload.productId, payload.discriminator, payload.commissioningFlow))
        assertEquals(20202021L, payload.setupPinCode)
        assertEquals(setOf(DiscoveryCapability.BLE), payload.discoveryCapabilities)
        assertEquals("34970112332", PayloadCodec().generateManualCode(payload))
    }

    @Test
    fun readsAVendorItemFromTheQrCodesTlvPart() {
        val item = PayloadCodec().parseQrCode("MT:Y.K9042C00KA064IJ3P08W.20ZP4T0").optionalQrCodeInfos[0x82]!!

        assertEquals(OptionalQRCodeInfoType.TYPE_STRING, item.type)
        assertEquals("ab", item.data)
    }

    @Test
    fun decodesAManualCodeToItsShortDiscriminatorAndPasscode() {
        val payload = ManualCodeDecoder("34970112332").decode()

        assertTrue(payload.hasShortDiscriminator())
        assertEquals(15, payload.discriminator)
        assertEquals(20202021L, payload.setupPinCode)
        assertEquals("34970112332", PayloadCodec().generateManualCode(payload))
    }

    @Test
    fun refusesAManualCodeWithAWrongCheckDigit() {
        assertThrows(IllegalArgumentException::class.java) { ManualCodeDecoder("34970112331").decode() }
    }

    @Test
    fun convertsATlvStructureToJsonKeyedByTagAndType() {
        // 15: structure; 30 10 02 'a' 'b': bytes under tag 16; 24 11 05: unsigned 5 under tag 17; 28 13: false under 19; 18: end.
        val tlv = byteArrayOf(0x15, 0x30, 0x10, 0x02, 'a'.code.toByte(), 'b'.code.toByte(), 0x24, 0x11, 0x05, 0x28, 0x13, 0x18)

        assertEquals("{\"16:BYTES\":\"YWI=\",\"17:UINT\":5,\"19:BOOL\":false}", TlvJsonConverter.toJsonString(TlvByteReader(tlv)))
    }
}
