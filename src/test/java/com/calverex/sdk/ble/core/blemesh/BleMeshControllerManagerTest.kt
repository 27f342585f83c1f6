package com.calverex.sdk.ble.core.blemesh

import com.calverex.smart.sdk.api.IResultCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BleMeshControllerManagerTest {

    @Test
    fun meshCommandsWithoutAProxyAreRefused() {
        val codes = mutableListOf<String?>()
        val callback = object : IResultCallback {
            override fun onError(code: String?, message: String?) { codes += code }
            override fun onSuccess() { codes += "ok" }
        }
        BleMeshControllerManager.publishDps("d1", """{"1":true}""", callback)
        BleMeshControllerManager.multicastDps("l1", """{"1":true}""", callback)
        BleMeshControllerManager.updateNetKey("d1", "00", callback)

        assertEquals(listOf("220", "220", "220"), codes)
        assertFalse(BleMeshControllerManager.isConnected())
    }
}
