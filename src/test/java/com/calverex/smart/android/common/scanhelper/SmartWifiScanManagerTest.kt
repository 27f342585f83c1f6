package com.calverex.smart.android.common.scanhelper

import android.Manifest
import android.app.Application
import android.content.Context
import android.net.wifi.WifiManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.calverex.smart.android.common.scanhelper.bean.WifiScanBean
import com.calverex.smart.sdk.api.IThingDataCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowScanResult

@RunWith(RobolectricTestRunner::class)
class SmartWifiScanManagerTest {

    @Test
    fun aScanHandsTheNetworksFoundToTheListenersAndTellsTheirBand() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.CHANGE_WIFI_STATE, Manifest.permission.ACCESS_FINE_LOCATION)
        val wifi = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
        shadowOf(wifi).setScanResults(listOf(
            ShadowScanResult.newInstance("Home", "00:11:22:33:44:01", "[WPA2-PSK-CCMP][ESS]", -50, 2437),
            ShadowScanResult.newInstance("Home-5G", "00:11:22:33:44:02", "[WPA2-PSK-CCMP][ESS]", -60, 5180),
        ))
        val found = mutableListOf<List<String>>()
        val listener = object : IThingDataCallback<List<WifiScanBean>> {
            override fun onSuccess(value: List<WifiScanBean>) { found.add(value.map { it.ssid }.sorted()) }
            override fun onError(errorCode: String, errorMsg: String) { throw AssertionError(errorMsg) }
        }
        val manager = SmartWifiScanManager.INSTANCE
        manager.clearWifiCache()
        manager.addWifiScanListener(listener)
        try {
            assertEquals(0, manager.startScan(app))
            shadowOf(Looper.getMainLooper()).idle()

            assertEquals(listOf(listOf("Home", "Home-5G")), found)
            assertTrue(manager.determineWifiType(app, "\"Home-5G\"", 2))
            assertFalse(manager.determineWifiType(app, "Home", 2))
            assertTrue(manager.determineWifiType(app, "Home", 1))
        } finally {
            manager.removeWifiScanListener(listener)
            manager.stopScan()
        }
    }
}
