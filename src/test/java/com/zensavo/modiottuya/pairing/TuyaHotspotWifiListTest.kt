package com.zensavo.modiottuya.pairing

import android.app.Application
import android.net.wifi.WifiManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.zensavo.modcore.iot.pairing.appliancewificommunication.bean.CommunicationSSID
import com.zensavo.modcore.iot.pairing.appliancewificommunication.repository.ApplianceWifiCommunicationDataSource
import com.zensavo.modcore.iot.pairing.appliancewificommunication.repository.ApplianceWifiCommunicationDataSourceInitializerContract
import com.zensavo.modcore.iot.pairing.overwifi.usecase.GetWifiSsidsUseCaseImpl
import com.zensavo.modiottuya.pairing.hotspot.TuyaApplianceWifiCommunicationRepository
import com.zensavo.modiottuya.pairing.usecase.ScanWifiListFromPhoneUseCaseImpl
import io.reactivex.Observable
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowScanResult
import java.util.concurrent.TimeUnit

/**
 * The Tuya hotspot pairing's Wi-Fi list: a Tuya appliance scans nothing itself, so the list is the phone's scan.
 */
@RunWith(RobolectricTestRunner::class)
class TuyaHotspotWifiListTest {

    private fun initializer(result: Single<ApplianceWifiCommunicationDataSource>) =
        object : ApplianceWifiCommunicationDataSourceInitializerContract {
            override fun getInitializationResult() = result
        }

    @Test
    fun aRefreshClickListsThePhonesNetworksAndAFailedInitializationEndsTheSelection() {
        val application = ApplicationProvider.getApplicationContext<Application>()
        val wifiManager = application.getSystemService(WifiManager::class.java)
        shadowOf(wifiManager).setScanResults(listOf(ShadowScanResult.newInstance("HomeWifi", "00:11:22:33:44:55", "[WPA2-PSK]", -50, 2412)))
        val dataSource = TuyaApplianceWifiCommunicationRepository(ScanWifiListFromPhoneUseCaseImpl(GetWifiSsidsUseCaseImpl(application, wifiManager)))
        val exits = mutableListOf<Throwable>()

        val lists = TuyaWifiListSelectionService(initializer(Single.just(dataSource)))
            .observeSelection(Observable.just(Unit)) { exits += it }.test()
        shadowOf(Looper.getMainLooper()).idle()
        lists.awaitCount(1, { }, TimeUnit.SECONDS.toMillis(5))
        @Suppress("UNCHECKED_CAST")
        assertEquals(listOf("HomeWifi"), (lists.values().single() as List<CommunicationSSID>).map { it.ssid })
        assertEquals(emptyList<Throwable>(), exits)

        val failure = IllegalStateException("no hotspot")
        TuyaWifiListSelectionService(initializer(Single.error(failure)))
            .observeSelection(Observable.just(Unit)) { exits += it }.test()
            .awaitDone(5, TimeUnit.SECONDS)
            .assertError(failure)
        // The selection is tried twice more before it ends; each failure reaches the exit.
        assertEquals(listOf(failure, failure, failure), exits)
    }

    @Test
    fun theListLeavesOutTheAppliancesOwnHotspots() {
        val application = ApplicationProvider.getApplicationContext<Application>()
        val wifiManager = application.getSystemService(WifiManager::class.java)
        shadowOf(wifiManager).setScanResults(listOf(
            ShadowScanResult.newInstance("HomeWifi", "00:11:22:33:44:55", "[WPA2-PSK]", -50, 2412),
            ShadowScanResult.newInstance("SmartLife-1A2B", "00:11:22:33:44:66", "[ESS]", -40, 2437)))
        val dataSource = TuyaApplianceWifiCommunicationRepository(ScanWifiListFromPhoneUseCaseImpl(GetWifiSsidsUseCaseImpl(application, wifiManager)))

        val ssids = dataSource.getSsids().test()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("HomeWifi"), ssids.awaitCount(1, { }, TimeUnit.SECONDS.toMillis(5)).values().single().map { it.ssid })
    }
}
