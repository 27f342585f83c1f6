package com.calverex.sdk.matterlib

import com.calverex.smart.interior.config.ICheckDevAcitveStatusByToken
import com.calverex.smart.interior.device.bean.GwDevResp
import com.calverex.smart.sdk.api.IThingDevActivatorListener
import com.calverex.smart.sdk.bean.DeviceBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class DeviceActiveStatusCheckerTest {

    @Test
    fun aDeviceOnlineWhoseDetailsCantBeQueriedFailsWith3013AndStopsTheSearch() {
        val errors = mutableListOf<String>()
        val checker = DeviceActiveStatusChecker("token", 60_000, object : IThingDevActivatorListener {
            override fun onActiveSuccess(deviceBean: DeviceBean) {}
            override fun onError(errorCode: String, errorMsg: String) {
                errors += errorCode
            }
        })
        var stopped = false
        // The token's search as the activator plugin would hand it out (the cloud reports the device online).
        checker.activeStatusChecker = object : ICheckDevAcitveStatusByToken {
            override fun activeMatterDev(matter: Boolean) {}
            override fun startSearch() {}
            override fun stopSearch() {
                stopped = true
            }
            override fun onDestroy() {}
        }

        // The device plugin's query reaches no cloud: it is tried twice, then the activation fails.
        checker.onDevOnline(GwDevResp().apply { gwId = "gw1" })

        assertEquals(listOf("3013"), errors)
        assertTrue(stopped)
    }

    @Test
    fun aDeviceOnlineBeforeTheTimeoutGetsNoTimeoutError() {
        val errors = mutableListOf<String>()
        val checker = DeviceActiveStatusChecker("token", 60_000, object : IThingDevActivatorListener {
            override fun onActiveSuccess(deviceBean: DeviceBean) {}
            override fun onError(errorCode: String, errorMsg: String) {
                errors += errorCode
            }
        })
        checker.activeStatusChecker = object : ICheckDevAcitveStatusByToken {
            override fun activeMatterDev(matter: Boolean) {}
            override fun startSearch() {}
            override fun stopSearch() {}
            override fun onDestroy() {}
        }
        // The timeout the search arms when it starts.
        checker.timeoutHandler.sendEmptyMessageDelayed(DeviceActiveStatusChecker.MSG_TIMEOUT, 60_000)

        checker.onDevOnline(GwDevResp().apply { gwId = "gw1" })
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS)

        assertEquals(listOf("3013"), errors)
    }
}
