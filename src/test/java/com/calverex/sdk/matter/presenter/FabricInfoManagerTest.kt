package com.calverex.sdk.matter.presenter

import com.calverex.smart.home.sdk.callback.IThingResultCallback
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FabricInfoManagerTest {

    @Test
    fun anAccessControlNoticeForADeviceNotInTheDeviceListFailsWith3026() {
        val errors = mutableListOf<Pair<String, String>>()

        FabricInfoManager.getInstance().notifyAccessControlList("matter-dev-1", object : IThingResultCallback<Boolean> {
            override fun onError(errorCode: String, errorMsg: String) { errors.add(errorCode to errorMsg) }
            override fun onSuccess(value: Boolean) { throw AssertionError("no device is known") }
        })

        assertEquals(listOf("3026" to "DeviceBean is empty."), errors)
    }
}
