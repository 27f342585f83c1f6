package com.calverex.sdk.matterlib

import com.calverex.smart.sdk.enums.DiscoveryCapability
import com.calverex.smart.sdk.enums.OptionalQRCodeInfoTypeEnum
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SetupPayloadParserTest {

    @Test
    fun readsTheSpecificationsTestDeviceQrCodeWithItsManualCode() {
        val payload = SetupPayloadParser.parseSetupCode(" MT:Y.K9042C00KA0648G00 ")!!

        assertEquals(listOf(0xFFF1, 0x8000, 0), listOf(payload.vendorId, payload.productId, payload.commissioningFlow))
        assertEquals(3840, payload.discriminator.value)
        assertFalse(payload.discriminator.shortDiscriminator)
        assertEquals(20202021L, payload.setupPinCode)
        assertEquals(setOf(DiscoveryCapability.BLE), payload.discoveryCapabilities)
        assertEquals("34970112332", payload.manualCode)
    }

    @Test
    fun readsAVendorItemOfTheQrCodesTlvPart() {
        val item = SetupPayloadParser.parseSetupCode("MT:Y.K9042C00KA064IJ3P08W.20ZP4T0")!!.optionalQrCodeInfoMap[0x82]!!

        assertEquals(OptionalQRCodeInfoTypeEnum.TYPE_STRING, item.type)
        assertEquals("ab", item.data)
    }

    @Test
    fun readsAManualCodeToItsShortDiscriminatorAndPasscode() {
        val payload = SetupPayloadParser.parseSetupCode("34970112332")!!

        assertTrue(payload.discriminator.shortDiscriminator)
        assertEquals(15, payload.discriminator.value)
        assertEquals(20202021L, payload.setupPinCode)
        assertEquals("34970112332", payload.manualCode)
    }

    @Test
    fun refusesAManualCodeWithAWrongCheckDigitOrLength() {
        assertNull(SetupPayloadParser.parseSetupCode("34970112331"))
        assertNull(SetupPayloadParser.parseSetupCode("3497011233"))
    }
}
