package com.calverex.sdk.matterlib

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MatterDiscoverHelperTest {

    @Test
    fun readsACommissionableDevicesTxtRecord() {
        val txt = MatterDiscoverHelper.toByteArrayMap(mapOf("D" to "3840", "CM" to "1", "VP" to "65521+32768", "DN" to "Lamp", "TCAS" to "1", "TMSV" to "x"))

        val info = MatterDiscoverHelper.parseTxtRecords(txt, "192.168.1.20", 5540)!!

        assertEquals(3840, info.discriminator)
        assertEquals(65521, info.vendorId)
        assertEquals(32768, info.productId)
        assertEquals("Lamp", info.deviceName)
        assertTrue(info.thingActive && info.containTCAS)
        assertEquals(0, info.msv)
        assertEquals("192.168.1.20", info.ipAddress)
        // A device not in commissioning mode, or with no discriminator, is not a candidate.
        assertNull(MatterDiscoverHelper.parseTxtRecords(MatterDiscoverHelper.toByteArrayMap(mapOf("D" to "3840", "CM" to "0")), "h", 1))
        assertNull(MatterDiscoverHelper.parseTxtRecords(MatterDiscoverHelper.toByteArrayMap(mapOf("CM" to "1")), "h", 1))
    }

    @Test
    fun aShortDiscriminatorMatchesTheUpperFourBits() {
        assertTrue(MatterDiscoverHelper.matchDiscriminator(3840, 15, true))
        assertFalse(MatterDiscoverHelper.matchDiscriminator(3840, 3841, false))
    }
}
