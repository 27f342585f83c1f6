package com.calverex.sdk.matter.presenter.pipeline

import com.calverex.sdk.matterlib.PayloadCodec
import com.calverex.smart.sdk.api.IThingMatterMultipleFabricDevice
import matter.onboardingpayload.DiscoveryCapability
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import java.util.Locale
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MatterCommandUtilsTest {

    @Test
    fun buildsTheCommissioningWindowsQrCodeAndManualCode() {
        val passcode = IThingMatterMultipleFabricDevice.MultipleFabricPasscode().apply {
            vendorId = 0xFFF1
            pid = 0x8000
            discriminator = 3840
            passcode = 20202021L
        }

        val codes = MatterCommandUtils.INSTANCE.generateSetupCodePayload(passcode)

        assertEquals("34970112332", codes.setupCode)
        val qr = PayloadCodec().parseQrCode(codes.qrCodeContent)
        assertEquals(setOf(DiscoveryCapability.ON_NETWORK), qr.discoveryCapabilities)
        assertEquals(listOf(0xFFF1, 0x8000, 3840), listOf(qr.vendorId, qr.productId, qr.discriminator))
        assertEquals(20202021L, qr.setupPinCode)
    }

    @Test
    fun buildsTheManualCodeInAsciiDigitsUnderALocaleWithOtherDigits() {
        val passcode = IThingMatterMultipleFabricDevice.MultipleFabricPasscode().apply {
            vendorId = 0xFFF1
            pid = 0x8000
            discriminator = 3840
            passcode = 20202021L
        }
        val default = Locale.getDefault()
        Locale.setDefault(Locale.forLanguageTag("ar-EG-u-nu-arab"))
        try {
            assertEquals("34970112332", MatterCommandUtils.INSTANCE.generateSetupCodePayload(passcode).setupCode)
        } finally {
            Locale.setDefault(default)
        }
    }

    @Test
    fun readsTheBasicInformationAttributesAndSkipsTheFailedOnes() {
        val result = "{\"data\":{\"attributes\":[" +
            "{\"clusterId\":40,\"attributeId\":1,\"payload\":\"Acme\"}," +
            "{\"clusterId\":40,\"attributeId\":3,\"payload\":\"Lamp\"}," +
            "{\"clusterId\":40,\"attributeId\":15,\"code\":134}]}}"

        val info = MatterCommandUtils.INSTANCE.warpBaseAttributes(result)

        assertEquals("Acme", info.vendorName)
        assertEquals("Lamp", info.productName)
        assertNull(info.serialNumber)
    }
}
