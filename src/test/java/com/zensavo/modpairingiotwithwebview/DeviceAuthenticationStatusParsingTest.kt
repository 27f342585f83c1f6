package com.zensavo.modpairingiotwithwebview

import com.google.gson.GsonBuilder
import com.zensavo.modpairingiotwithwebview.pairing.beans.DeviceAuthenticationStatus
import com.zensavo.modpairingiotwithwebview.pairing.beans.DeviceAuthenticationStatusResponse
import com.zensavo.modpairingiotwithwebview.pairing.service.DeviceAuthenticationResponseJsonDeserializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class DeviceAuthenticationStatusParsingTest {

    private val gson = GsonBuilder()
        .registerTypeAdapter(DeviceAuthenticationStatusResponse::class.java, DeviceAuthenticationResponseJsonDeserializer())
        .create()

    private fun parse(json: String) = gson.fromJson(json, DeviceAuthenticationStatusResponse::class.java)

    @Test
    fun deviceStatusMessageGivesTheAuthenticationStep() {
        val response = parse("""{"deviceCode":"AB12","thingType":"RV","serialNumber":"S1","accountId":"acc","status":"COMPLETED"}""")
        assertFalse(response.isError)
        assertEquals("AB12", response.deviceCode)
        assertEquals("acc", response.accountId)
        assertEquals(DeviceAuthenticationStatus.COMPLETED, response.deviceAuthenticationStatus)
    }

    @Test
    fun errorCodeFlagsAnErrorAndUnknownStatusReadsUnknown() {
        val response = parse("""{"errorCode":3,"status":"SOMETHING"}""")
        assertTrue(response.isError)
        assertEquals(3, response.errorCode)
        assertEquals("", response.deviceCode)
        assertEquals(DeviceAuthenticationStatus.UNKNOWN, response.deviceAuthenticationStatus)
    }
}
