package com.zensavo.modpairingiotoverwifi

import android.app.Application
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

        val info = ShadowWifiInfo.newInstance()
        shadowOf(info).setSSID("HomeWifi")
        shadowOf(wifiManager).setConnectionInfo(info)
        val wifi = GlobalContext.get().getPairingScope().get<PairingIotWifiDataSource>()
        assertEquals("HomeWifi", wifi.getCurrentSsid().blockingGet())
    }
}
