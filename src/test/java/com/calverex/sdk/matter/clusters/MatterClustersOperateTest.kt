package com.calverex.sdk.matter.clusters

import chip.devicecontroller.ChipDeviceController
import chip.devicecontroller.ControllerParams
import chip.devicecontroller.InvokeCallback
import chip.devicecontroller.model.InvokeElement
import com.calverex.sdk.matter.bean.FabricInfo
import com.calverex.sdk.matterlib.ChipControllerManager
import com.calverex.smart.home.sdk.callback.IThingResultCallback
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MatterClustersOperateTest {

    private val fabricId = 4242L

    @After
    fun tearDown() {
        controllers().remove(fabricId)
        ChipControllerManager.getInstance().setFabricInfo(null)
    }

    @Suppress("UNCHECKED_CAST")
    private fun controllers(): MutableMap<Long, ChipDeviceController> {
        val field = ChipControllerManager::class.java.getDeclaredField("controllers")
        field.isAccessible = true
        return field.get(ChipControllerManager.getInstance()) as MutableMap<Long, ChipDeviceController>
    }

    @Test
    fun theBleAuthCommandCarriesTheKeysAndFabricId() {
        val sent = mutableListOf<InvokeElement>()
        // A controller whose device answers every command.
        controllers()[fabricId] = object : ChipDeviceController(ControllerParams(ControllerParams.newBuilder())) {
            override fun getDeviceBeingCommissionedPointer(nodeId: Long): Long = 1L

            override fun invoke(callback: InvokeCallback, devicePtr: Long, invokeElement: InvokeElement,
                                timedRequestTimeoutMs: Int, imTimeoutMs: Int) {
                sent += invokeElement
                callback.onResponse(invokeElement, 0L)
            }
        }
        ChipControllerManager.getInstance().setFabricInfo(FabricInfo().apply { fabricId = this@MatterClustersOperateTest.fabricId })
        val results = mutableListOf<Boolean>()

        MatterClustersOperate.sendBleAuthToDevice(7L, "abcd", "efgh", "0102", object : IThingResultCallback<Boolean> {
            override fun onSuccess(result: Boolean) {
                results += result
            }

            override fun onError(code: String, error: String) {}
        })

        assertEquals(listOf(true), results)
        // Command byte, structure, field 0 (12 bytes: type 1, length 10, the keys' text, the fabric id), end.
        val expected = byteArrayOf(0x01, 0x15, 0x31, 0x00, 12, 0x00, 0x01, 10) +
            "abcdefgh".toByteArray() + byteArrayOf(0x01, 0x02, 0x18)
        assertArrayEquals(expected, sent.single().tlvByteArray)
    }
}
