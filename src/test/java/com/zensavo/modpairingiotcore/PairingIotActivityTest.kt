package com.zensavo.modpairingiotcore

import android.app.Activity
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.orhanobut.hawk.Hawk
import com.zensavo.modcore.service.core.initializeCoreServices
import com.zensavo.modcore.service.core.locale.GSLocaleService
import com.zensavo.modeventcollector.GSEventCollector
import com.zensavo.modeventcollector.events.GSEvent
import com.zensavo.modeventcollector.events.GSPageLoadEvent
import com.zensavo.modpairingiot.di.pairingIotModules
import com.zensavo.modpairingiotcore.event.service.PairingIotEventCollectorInterface
import com.zensavo.modpairingiotcore.event.service.PairingIotEventCollectorService
import com.zensavo.modpairingiotcore.help.HelpInterface
import com.zensavo.modpairingiotcore.help.HelpTypeContent
import com.zensavo.modpairingiotcore.ui.PairingIotActivity
import android.content.Intent
import android.net.wifi.WifiManager
import android.Manifest
import android.app.Application
import android.location.LocationManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.navigation.findNavController
import com.zensavo.aspitefal.R
import com.zensavo.modcore.iot.pairing.appliance.ApplianceInterface
import com.zensavo.modcore.iot.pairing.global.GlobalFlowInterface
import com.zensavo.modcore.iot.pairing.global.PairingType
import com.zensavo.modcore.iot.pairing.global.VideoHowToConfiguration
import com.zensavo.modcore.iot.pairing.overwifi.model.Ssid
import com.zensavo.modpairingiotcore.extension.getPairingScope
import com.zensavo.modpairingiotcore.navigation.bean.HelpLink
import com.zensavo.modpairingiotcore.navigation.bean.NavigationConfiguration
import com.zensavo.modpairingiotcore.pairingresources.PairingResourcesInterface
import com.zensavo.modpairingiotcore.pairingresources.model.OverriddenResources
import com.zensavo.modpairingiotoverwifi.PairingIotOverWifiActivity
import com.zensavo.modpairingiotoverwifi.ui.core.configuration.helper.PairingNavigationConfigurationHelper
import com.zensavo.modpairingiotoverwifi.ui.core.dictionary.PageKeys
import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.zensavo.modcore.iot.pairing.global.PairingRcuAssociationMode
import com.zensavo.modcore.iot.pairing.salesforce.service.UserServiceInterface
import io.reactivex.Completable
import io.reactivex.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowScanResult

/**
 * The pairing flow's host activity as the pairing modules build it.
 */
@RunWith(RobolectricTestRunner::class)
class PairingIotActivityTest {

    @Before
    fun setUp() {
        // Koin may still hold an earlier test's application.
        stopKoin()
        if (Hawk.isBuilt()) Hawk.destroy()
        initializeCoreServices(ApplicationProvider.getApplicationContext<Context>())
        // As at the app's start, the locale service exists before a screen asks for it (built from
        // a screen's own scope, androidContext() would be that screen).
        GlobalContext.get().get<GSLocaleService>()
        loadKoinModules(pairingIotModules + module {
            single<PairingIotEventCollectorInterface> {
                PairingIotEventCollectorService().apply {
                    eventCollector = object : GSEventCollector() {
                        override fun track(eventToTrack: GSEvent) = Unit
                        override fun trackPageLoad(pageLoadEvent: GSPageLoadEvent) = Unit
                    }
                }
            }
            single<HelpInterface> {
                object : HelpInterface {
                    override fun showHelp(pairingIotActivity: PairingIotActivity, helpType: HelpTypeContent, typeExtraction: String) = Unit
                }
            }
        })
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun aStepDoneWithNoPageLeftFinishesTheFlowAsASuccess() {
        val activity = Robolectric.buildActivity(PairingIotActivity::class.java).setup().get()

        activity.onNext()

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(shadowOf(activity).resultIntent.getBooleanExtra("RESULT_IOT_PAIRING_SUCCESS", false))
    }

    @Test
    fun theWifiCredentialsPageOfTheFlowSendsToTheWifiCheckWhileTheWifiIsOff() {
        @Suppress("DEPRECATION")
        ApplicationProvider.getApplicationContext<Context>().getSystemService(WifiManager::class.java).isWifiEnabled = false
        GlobalContext.get().getPairingScope().get<GlobalFlowInterface>().pairingType = PairingType.Wifi(Ssid.Known("Robot-AP"), "robot-pwd")
        GlobalContext.get().getPairingScope().get<PairingResourcesInterface>().overriddenResources = OverriddenResources(emptyMap())
        val navigation = NavigationConfiguration.Builder(R.xml.nav_graph_over_wifi).addPage(
            PageKeys.SELECT_WIFI.key,
            PairingNavigationConfigurationHelper.createPageConfiguration(R.id.goToSelectWifiFragment, R.string.pairingiot_credentials_title)
        ).build()

        val activity = Robolectric.buildActivity(
            PairingIotOverWifiActivity::class.java, Intent().putExtra("navigation_configuration", navigation)
        ).setup().get()

        assertEquals(R.id.checkWifiFragment, activity.findNavController(R.id.fragment).currentDestination?.id)
    }

    @Test
    fun theFlowComesBackWhenItsScreenIsRecreatedBeforeTheRobotAnswered() {
        @Suppress("DEPRECATION")
        ApplicationProvider.getApplicationContext<Context>().getSystemService(WifiManager::class.java).isWifiEnabled = false
        GlobalContext.get().getPairingScope().apply {
            // As the launch fills them; the robot's information and specific data come later, from its answers
            get<GlobalFlowInterface>().apply {
                pairingType = PairingType.Wifi(Ssid.Known("Robot-AP"), "robot-pwd")
                rcuAssociationMode = PairingRcuAssociationMode.None
                prerequisites = emptyList<CharSequence>()
                videoHowToConfiguration = VideoHowToConfiguration.WithoutVideo
            }
            get<PairingResourcesInterface>().apply { overriddenResources = OverriddenResources(emptyMap()); tips = emptyList() }
        }
        val navigation = NavigationConfiguration.Builder(R.xml.nav_graph_over_wifi).addPage(
            PageKeys.SELECT_WIFI.key,
            PairingNavigationConfigurationHelper.createPageConfiguration(R.id.goToSelectWifiFragment, R.string.pairingiot_credentials_title)
        ).build()
        val controller = Robolectric.buildActivity(
            PairingIotOverWifiActivity::class.java, Intent().putExtra("navigation_configuration", navigation)
        ).setup()

        // A configuration change (the orientation the screen forces, a theme) rebuilds it from its saved state
        controller.recreate()

        assertEquals(R.id.checkWifiFragment, controller.get().findNavController(R.id.fragment).currentDestination?.id)
    }

    /** The Wi-Fi credentials page with no network known yet opens the list of the phone's networks, each under the Refresh button. */
    @Test
    fun theWifiPageOpensTheNetworksListUnderItsRefreshButton() {
        val application = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(application.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val wifiManager = application.getSystemService(WifiManager::class.java)
        @Suppress("DEPRECATION")
        wifiManager.isWifiEnabled = true
        shadowOf(wifiManager).setScanResults(listOf("Home", "Neighbour").map { ShadowScanResult.newInstance(it, "00:11:22:33:44:55", "[WPA2-PSK]", -50, 2412) })
        GlobalContext.get().getPairingScope().apply {
            get<GlobalFlowInterface>().pairingType = PairingType.Wifi(Ssid.Known("Robot-AP"), "robot-pwd")
            get<PairingResourcesInterface>().overriddenResources = OverriddenResources(emptyMap())
        }
        val navigation = NavigationConfiguration.Builder(R.xml.nav_graph_over_wifi).addPage(
            PageKeys.SELECT_WIFI.key,
            PairingNavigationConfigurationHelper.createPageConfiguration(R.id.goToSelectWifiFragment, R.string.pairingiot_credentials_title)
        ).build()
        val activity = Robolectric.buildActivity(
            PairingIotOverWifiActivity::class.java, Intent().putExtra("navigation_configuration", navigation)
        ).setup().get()

        val names = { list: RecyclerView -> (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.name)?.text?.toString() } }
        val deadline = System.currentTimeMillis() + 10_000
        while (activity.findViewById<RecyclerView>(R.id.wifiRecyclerView)?.let(names) != listOf("Home", "Neighbour") && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
        }
        val list = activity.findViewById<RecyclerView>(R.id.wifiRecyclerView)
        assertEquals(listOf("Home", "Neighbour"), names(list))
        val refresh = activity.findViewById<View>(R.id.refresh)
        assertTrue("${refresh.bottom} ${list.top}", refresh.height > 0 && refresh.bottom <= list.top)
    }

    @Test
    fun aStepsHelpLinkOpensTheHelpOfTheRobotsCatalogueKey() {
        val helped = mutableListOf<String>()
        loadKoinModules(module {
            single<HelpInterface> {
                object : HelpInterface {
                    override fun showHelp(pairingIotActivity: PairingIotActivity, helpType: HelpTypeContent, typeExtraction: String) {
                        helped += typeExtraction
                    }
                }
            }
        })
        @Suppress("DEPRECATION")
        ApplicationProvider.getApplicationContext<Context>().getSystemService(WifiManager::class.java).isWifiEnabled = false
        GlobalContext.get().getPairingScope().apply {
            // As the launch and the selection step fill them: the robot's name, and its key in the catalogue
            get<ApplianceInterface>().apply { deviceId = "Robot S40"; macAddress = "S40" }
            get<GlobalFlowInterface>().pairingType = PairingType.Wifi(Ssid.Known("Robot-AP"), "robot-pwd")
            get<PairingResourcesInterface>().overriddenResources = OverriddenResources(emptyMap())
        }
        val help = HelpLink(R.string.pairingiot_associationmodeactivation_help_link, HelpTypeContent.ASSOCIATION_MODE_ACTIVATION)
        val navigation = NavigationConfiguration.Builder(R.xml.nav_graph_over_wifi).addPage(
            PageKeys.SELECT_WIFI.key,
            PairingNavigationConfigurationHelper.createPageConfiguration(R.id.goToSelectWifiFragment, R.string.pairingiot_credentials_title, helpLink = help)
        ).build()
        val activity = Robolectric.buildActivity(
            PairingIotOverWifiActivity::class.java, Intent().putExtra("navigation_configuration", navigation)
        ).setup().get()

        // The step's help link: the FAQ (DralalorPairingHelpInterface) lists the contents of the appliance ids it is given
        activity.onHelp(false)

        assertEquals(listOf("S40"), helped)
    }

    @Test
    fun theAccountApprovalTheWebViewHandsItsClientOnItsOwnThreadMovesTheFlowOn() {
        GlobalContext.get().getPairingScope().apply {
            get<GlobalFlowInterface>().rcuAssociationMode = PairingRcuAssociationMode.RcuAssociation("https://rcu.example/", "id", "brand", "FR", "fr")
            get<PairingResourcesInterface>().overriddenResources = OverriddenResources(emptyMap())
            declare<UserServiceInterface>(object : UserServiceInterface {
                override fun authenticate(thingType: String) = Single.just(true)
                override fun bindIotAccount(applianceKey: String, applianceSpecificId: String?, extraInfo: String?, applianceIotSource: UserServiceInterface.IotSource) = Completable.complete()
                override fun fetchUserTokens() = Single.never<UserServiceInterface.UserServiceTokens>()
            })
        }
        val navigation = NavigationConfiguration.Builder(R.xml.nav_graph_over_wifi)
            .addPage(PageKeys.ASK_PAIRING_CODE.key, PairingNavigationConfigurationHelper.createPageConfiguration(R.id.action_global_askPairingCode, 0))
            .addPage(PageKeys.CONGRATULATIONS.key, PairingNavigationConfigurationHelper.createPageConfiguration(R.id.goToCongratulationsFragment, R.string.pairingiot_congratulation_title))
            .build()
        val activity = Robolectric.buildActivity(
            PairingIotOverWifiActivity::class.java, Intent().putExtra("navigation_configuration", navigation)
        ).setup().get()
        val client = shadowOf(activity.findViewById<WebView>(R.id.webView)).webViewClient
        val approval = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("https://rcu.example/done?user_approved=1")
            override fun isForMainFrame() = false
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }

        // The web view asks its client about each request on a thread of its own.
        var failure: Throwable? = null
        Thread { runCatching { client.shouldInterceptRequest(null, approval) }.onFailure { failure = it } }.apply { start(); join() }
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(failure)
        assertEquals(R.id.congratulationsFragment, activity.findNavController(R.id.fragment).currentDestination?.id)
    }
}
