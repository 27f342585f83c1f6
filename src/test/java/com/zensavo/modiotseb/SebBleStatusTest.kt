package com.zensavo.modiotseb

import com.jakewharton.rxrelay2.PublishRelay
import com.polidea.rxandroidble2.exceptions.BleDisconnectedException
import com.zensavo.modcore.iot.pairing.global.error.PairingErrorHandler
import com.zensavo.modiotseb.pairing.ble.BleService
import com.zensavo.modiotseb.pairing.ble.SebBleCommunicationService
import com.zensavo.modcore.iot.pairing.global.error.BleCommunicationException
import com.zensavo.modiotseb.pairing.ble.BleJsonConverter
import com.zensavo.modiotseb.pairing.ble.error.DeviceStatusError
import com.zensavo.modiotseb.pairing.ble.error.SebBleCommunicationError
import com.zensavo.modiotseb.pairing.ble.error.SebBleCommunicationInternalError
import com.zensavo.modiotseb.pairing.ble.error.mapDeviceStatus
import com.zensavo.modiotseb.pairing.ble.error.mapThrowable
import com.zensavo.modiotseb.pairing.ble.models.DeviceStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import com.zensavo.modiotseb.pairing.ble.EncryptCredentialsUseCaseImpl
import com.zensavo.modiotseb.pairing.ble.deviceapi.models.BlePublicKey
import java.security.KeyPairGenerator
import java.util.Base64
import java.util.concurrent.TimeUnit
import javax.crypto.Cipher

class SebBleStatusTest {

    private fun status(json: String): DeviceStatus = BleJsonConverter.BleDeviceStatusToDeviceStatus.run {
        fromBleDeviceStatus(parseBleDeviceStatus(json.toByteArray()))
    }

    @Test
    fun deviceStatusNotificationGivesTheNextPairingStepOrItsError() {
        assertEquals(DeviceStatus.WIFI_NTP_PING_OK, status("""{"device_st": 1130}"""))
        assertNull(status("""{"device_st": 1130}""").mapDeviceStatus(SebBleCommunicationError.DeviceError.factory))

        val error = status("""{"device_st": 1140}""").mapDeviceStatus(SebBleCommunicationError.DeviceError.factory)!!
        assertEquals(SebBleCommunicationError.DeviceError(DeviceStatusError.WIFI_ERR_WRONG_CREDENTIAL), error.errorElement)
    }

    /** The home network's credentials sent over BLE: the robot's CONNECTED status ends the step (it timed out after 30 s). */
    @Test
    fun theRobotsConnectedStatusEndsTheWifiStepOfAFreshService() {
        val statuses = PublishRelay.create<Any>()
        val service = SebBleCommunicationService(object : BleService { override fun getRelay() = statuses }, PairingErrorHandler())

        val joined = service.connectToWifi("Home", "secret").test()
        statuses.accept(DeviceStatus.WIFI_CONNECTION_STARTING)
        statuses.accept(DeviceStatus.CONNECTED)

        joined.awaitDone(5, TimeUnit.SECONDS).assertComplete()
    }

    @Test
    fun bleFailuresMapToTheStepErrorOnce() {
        val factory = SebBleCommunicationError.ListeningForStatus.factory
        assertEquals(factory(SebBleCommunicationInternalError.ExpectedDisconnection),
            BleDisconnectedException("AA:BB", 0).mapThrowable(factory).errorElement)
        assertEquals(factory(SebBleCommunicationInternalError.UnexpectedDisconnection(8)),
            BleDisconnectedException("AA:BB", 8).mapThrowable(factory).errorElement)

        // An error already mapped keeps the step it was first mapped with.
        val mapped = BleCommunicationException(SebBleCommunicationError.DeviceError(DeviceStatusError.PAIRING_ERR_URL))
        assertSame(mapped, mapped.mapThrowable(factory))
        val decoding = runCatching { status("null") }.exceptionOrNull()!!.mapThrowable(factory)
        assertEquals(1, (decoding.errorElement as SebBleCommunicationError.ListeningForStatus).sebBleCommunicationInternalError.code)
    }

    @Test
    fun wifiPasswordIsEncryptedWithTheDeviceKeyAndABadKeyIsRejected() {
        val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(1024) }.generateKeyPair()
        val key = BlePublicKey(Base64.getEncoder().encodeToString(keys.public.encoded))

        val encrypted = EncryptCredentialsUseCaseImpl().encrypt("p@ss word", key).blockingGet() as String
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding").apply { init(Cipher.DECRYPT_MODE, keys.private) }
        assertEquals("p@ss word", String(cipher.doFinal(Base64.getDecoder().decode(encrypted))))

        EncryptCredentialsUseCaseImpl().encrypt("p@ss", BlePublicKey("not base64!")).test().await()
            .assertError(IllegalArgumentException::class.java)
    }
}
