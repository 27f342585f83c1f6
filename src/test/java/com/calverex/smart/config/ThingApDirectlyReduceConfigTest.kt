package com.calverex.smart.config

import androidx.test.core.app.ApplicationProvider
import com.calverex.sdk.hardware.bdbdqdq
import com.calverex.sdk.hardware.bean.HResponse
import com.calverex.smart.android.hardware.bean.HgwBean
import com.calverex.smart.interior.hardware.IDeviceHardwareResultListener
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ThingApDirectlyReduceConfigTest {

    private val localKey = "0123456789abcdef"
    private val results = mutableListOf<String>()
    private val listener = object : IDeviceHardwareResultListener {
        override fun onError(code: String, message: String) { results += "error $code" }
        override fun onSuccess(devId: String) { results += "success $devId" }
    }
    private val config = ThingApDirectlyReduceConfig.getInstance()

    private fun start() = config.startConfig(ApplicationProvider.getApplicationContext(), """{"localKey":"$localKey"}""", listener)

    @Test
    fun theFoundDeviceIsQueriedAndAFailedQueryEndsTheConfig() {
        start()
        val device = HgwBean().apply { gwId = "gw1"; active = 4 }
        config.onFind(listOf(device))
        config.onDevUpdate(device, true)

        assertEquals(listOf("error ${bdbdqdq.LAN_ERROR_CODE}"), results)
        assertEquals(device, bdbdqdq.bdpdqbp().devices["gw1"])
        assertTrue(bdbdqdq.bdpdqbp().findListeners.isEmpty())
    }

    @Test
    fun aVersion33AnswerIsDecryptedWithTheLocalKey() {
        start()
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(localKey.toByteArray(), "AES"))
        config.onDevResponse(HResponse().apply { version = "3.3"; dataBinary = cipher.doFinal("dev42".toByteArray()) })

        assertEquals(listOf("success dev42"), results)
    }
}
