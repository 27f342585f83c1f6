package com.calverex.sdk.device.deviceservice

import com.calverex.sdk.device.PendingQueryList
import com.calverex.smart.android.device.deviceservice.api.DeviceServiceListener
import com.calverex.smart.android.device.deviceservice.bean.ServiceCancel
import com.calverex.smart.android.device.deviceservice.bean.ServiceInfo
import com.calverex.smart.android.device.deviceservice.bean.ServiceResponse
import com.calverex.smart.sdk.api.IResultCallback
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ThingDeviceServiceManagerTest {

    @Test
    fun deviceAnswersAreParsedByTypeForTheListeners() {
        val seen = mutableListOf<String>()
        val listener = object : DeviceServiceListener {
            override fun onDiscovered(info: ServiceInfo) { seen += "found ${info.service} ${info.client}>${info.server}" }
            override fun onSyncResponse(devId: String, response: ServiceResponse) { seen += "sync $devId ${response.service}" }
            override fun onConfirmed(info: ServiceInfo, permit: Boolean) { seen += "confirmed" }
            override fun onCanceled(cancel: ServiceCancel) { seen += "canceled" }
        }
        ThingDeviceServiceManager.addDeviceServiceListener(listener)
        try {
            PendingQueryList.onDeviceResponse("d1", """{"reqType":"svcNotify","data":{"service":"cam","ip":"","client":"c1","server":"s1"}}""")
            PendingQueryList.onDeviceResponse("d2", """{"reqType":"svcResp","data":{"service":"cam"}}""")
            PendingQueryList.onDeviceResponse("d3", """{"reqType":"svcResp"}""")
            PendingQueryList.onDeviceResponse("d4", """{"reqType":"svcCancelAck","data":{"service":"cam","client":"c1","server":"s1"}}""")
        } finally {
            ThingDeviceServiceManager.removeDeviceServiceListener(listener)
        }
        assertEquals(listOf("found cam c1>s1", "sync d2 cam"), seen)
    }

    @Test
    fun discoveryWithoutADeviceIsRefused() {
        var error: String? = null
        ThingDeviceServiceManager.serviceDiscovery("", "cam", object : IResultCallback {
            override fun onError(code: String?, message: String?) { error = code }
            override fun onSuccess() {}
        })
        assertEquals("1001", error)
    }
}
