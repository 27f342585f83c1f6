package com.zensavo.modpairingiotoverwifi

import com.zensavo.modpairingiotoverwifi.ui.selectwifi.list.SelectWifiListViewModel
import com.zensavo.modpairingiotoverwifi.ui.selectwifi.list.adapter.SelectWifiListAdapter
import com.zensavo.modcore.iot.pairing.overwifi.appliance.PairingApplianceInterface
import io.reactivex.Observable
import org.robolectric.shadows.ShadowScanResult
import android.os.Looper

import android.Manifest
import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.SupplicantState
import com.zensavo.modcore.iot.pairing.overwifi.model.Ssid
import java.util.concurrent.TimeUnit
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities
import android.net.wifi.WifiManager
import androidx.test.core.app.ApplicationProvider
import com.zensavo.modcore.iot.pairing.overwifi.wifi.PairingIotWifiDataSource
import com.zensavo.modeventcollector.GSEventCollector
import com.zensavo.modeventcollector.events.GSEvent
import com.zensavo.modeventcollector.events.GSPageLoadEvent
import com.zensavo.modpairingiot.di.pairingIotModules
import com.zensavo.modpairingiotcore.event.service.PairingIotEventCollectorInterface
import com.zensavo.modpairingiotcore.event.service.PairingIotEventCollectorService
import com.zensavo.modpairingiotcore.extension.getPairingScope
import com.zensavo.modpairingiotoverwifi.ui.checkconnectivity.wificonnection.CheckWifiViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWifiInfo
import org.robolectric.shadows.ShadowNetworkInfo
import android.content.Intent
import android.net.NetworkInfo
import com.zensavo.modpairingiotoverwifi.wifi.broadcastreceiver.WifiConnectivityReceiver

/**
 * The phone's Wi-Fi as the pairing scope hands it to the over-Wi-Fi steps.
 */
@RunWith(RobolectricTestRunner::class)
class PairingWifiDataSourceTest {

    @Before
    fun setUp() {
        startKoin {
            androidContext(ApplicationProvider.getApplicationContext<Application>())
            modules(pairingIotModules + module {
                single<PairingIotEventCollectorInterface> {
                    PairingIotEventCollectorService().apply {
                        eventCollector = object : GSEventCollector() {
                            override fun track(eventToTrack: GSEvent) = Unit
                            override fun trackPageLoad(pageLoadEvent: GSPageLoadEvent) = Unit
                        }
                    }
                }
            })
        }
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun stepsReadThePhonesWifiStateAndNetworkThroughThePairingScope() {
        @Suppress("DEPRECATION")
        val wifiManager = ApplicationProvider.getApplicationContext<Application>().getSystemService(WifiManager::class.java)
        @Suppress("DEPRECATION")
        wifiManager.isWifiEnabled = false
        val step = GlobalContext.get().get<CheckWifiViewModel>()
        assertFalse(step.areWifiRequirementsMet())

        @Suppress("DEPRECATION")
        wifiManager.isWifiEnabled = true
        assertTrue(step.areWifiRequirementsMet())

        val ssid = GlobalContext.get().getPairingScope().get<PairingIotWifiDataSource>().getCurrentSsid().test()
        systemReportsWifi("HomeWifi")
        ssid.assertValue("HomeWifi")
    }

    @Test
    fun theRobotsHotspotIsJoinedThroughANetworkRequestAsAndroid10AndLaterAskNotAStoredConfiguration() {
        val application = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val wifiManager = application.getSystemService(WifiManager::class.java)
        shadowOf(wifiManager).setConnectionInfo(wifiInfo("HomeWifi"))

        val joined = GlobalContext.get().getPairingScope().get<PairingIotWifiDataSource>()
            .connectWithPassword(Ssid.Known("ROBOT-AP"), "secret").test()
        systemReportsWifi("HomeWifi")
        systemReportsWifi("ROBOT-AP")

        joined.awaitDone(5, TimeUnit.SECONDS).assertValue(Ssid.Known("ROBOT-AP"))
        @Suppress("DEPRECATION")
        assertTrue(wifiManager.configuredNetworks.isEmpty())
    }

    @Test
    fun theNetworkThePhoneJoinsIsReportedByItsNameWithoutQuotes() {
        val application = ApplicationProvider.getApplicationContext<Application>()
        val wifiManager = application.getSystemService(WifiManager::class.java)
        @Suppress("DEPRECATION")
        wifiManager.isWifiEnabled = true
        shadowOf(wifiManager).setConnectionInfo(wifiInfo("HomeWifi"))
        val joined = mutableListOf<String>()
        val receiver = WifiConnectivityReceiver(wifiManager)
        receiver.addListener(object : WifiConnectivityReceiver.OnWifiStateChangedListener {
            override fun onWifiConnected(ssid: String) { joined += ssid }
            override fun onWifiEnabledChanged(enabled: Boolean) = Unit
        })

        @Suppress("DEPRECATION")
        val connected = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, 1, 0, true, NetworkInfo.State.CONNECTED)
        @Suppress("DEPRECATION")
        receiver.onReceive(application, Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO, connected))

        assertEquals(listOf("HomeWifi"), joined)
    }

    private fun wifiInfo(ssid: String) = ShadowWifiInfo.newInstance().also {
        shadowOf(it).setSSID(ssid)
        shadowOf(it).setSupplicantState(SupplicantState.COMPLETED)
    }

    /** The system's answer to the Wi-Fi callbacks registered so far (waiting up to 5 s for one). */
    private fun systemReportsWifi(ssid: String) {
        val connectivity = shadowOf(ApplicationProvider.getApplicationContext<Application>().getSystemService(ConnectivityManager::class.java))
        val deadline = System.currentTimeMillis() + 5000
        while (connectivity.networkCallbacks.isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(10)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(capabilities).setTransportInfo(wifiInfo(ssid))
        connectivity.networkCallbacks.toList().forEach { it.onCapabilitiesChanged(ShadowNetwork.newInstance(1), capabilities) }
    }

    @Test
    fun wifiListStepShowsThePhonesScannedNetworksBeforeTheManualEntryAndKeepsTheirNames() {
        val wifiManager = ApplicationProvider.getApplicationContext<Application>().getSystemService(WifiManager::class.java)
        shadowOf(wifiManager).setScanResults(listOf(ShadowScanResult.newInstance("HomeWifi", "00:11:22:33:44:55", "[WPA2-PSK]", -50, 2412)))
        val step = GlobalContext.get().get<SelectWifiListViewModel>()

        val rows = step.output(SelectWifiListViewModel.Input(Observable.just(Unit))).blockingGet().adapterItemsObservable.test()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(SelectWifiListAdapter.Type.EMPTY, SelectWifiListAdapter.Type.MANUAL), rows.values().first().map { it.type })
        assertEquals(listOf(SelectWifiListAdapter.Type.SSID, SelectWifiListAdapter.Type.MANUAL), rows.values().last().map { it.type })
        assertEquals("HomeWifi", rows.values().last().first().name)
        assertEquals(listOf("HomeWifi"), GlobalContext.get().getPairingScope().get<PairingApplianceInterface>().ssids)
    }
}
