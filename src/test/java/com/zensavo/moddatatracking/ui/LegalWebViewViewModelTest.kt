package com.zensavo.moddatatracking.ui

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Looper
import android.os.Parcel
import android.util.Base64
import android.util.TypedValue
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import com.orhanobut.hawk.Hawk
import com.zensavo.aspitefal.R
import com.zensavo.autobus.AutoBus
import com.zensavo.autobus.IAutoBus
import com.zensavo.autobus.packet.BusPacket
import com.zensavo.modcore.service.core.HawkWrapper
import com.zensavo.modcore.service.core.brand.GSBrand
import com.zensavo.modcore.service.core.brand.GSBrandConfigurationV2
import com.zensavo.modcore.service.core.brand.GSBrandService
import com.zensavo.modcore.service.core.initializeCoreServices
import com.zensavo.moddatatracking.api.FenlaVelApi
import com.zensavo.moddatatracking.api.FenlaVelModuleConfig
import com.zensavo.moddatatracking.api.legal.LegalRepository
import com.zensavo.moddatatracking.api.legal.data.Tracker
import com.zensavo.moddatatracking.api.legal.data.TrackerSelectionLite
import com.zensavo.moddatatracking.api.legal.gateway.LegalGateway
import com.zensavo.moddatatracking.api.usecase.GetUriWithSSIDAsQueryParamUseCase
import com.zensavo.moddatatracking.integration.autobus.LegalPacket
import com.zensavo.moddatatracking.integration.di.fenlaVelModule
import com.zensavo.moddatatracking.integration.di.fenlaVelPrefHelperModule
import com.zensavo.moddatatracking.integration.di.legalKoinModule
import io.reactivex.Completable
import io.reactivex.Single
import io.realm.Realm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LegalWebViewViewModelTest {

    private val saved = mutableListOf<TrackerSelectionLite>()

    private val repository = object : LegalRepository {
        override fun observeTrackers() = Single.just(emptyList<Tracker>())
        override fun loadTrackers() = Single.just(emptyList<Tracker>())
        override fun observeSelection() = Single.never<TrackerSelectionLite>()
        override fun saveSelection(selection: TrackerSelectionLite) = Completable.fromAction { saved.add(selection) }
        override fun clearSelection() = Completable.complete()
        override fun fetchLegalVersion() = Single.just("")
        override fun getSelectionUrl() = Single.just("https://legal.example/cookies")
        override fun getExpiration() = Single.just(0L)
        override fun deleteTrackerSelectionLite() = Completable.complete()
    }

    private val viewModel = LegalWebViewViewModel(repository, object : GetUriWithSSIDAsQueryParamUseCase {
        override fun appendSsidQueryParam(uri: Uri): Uri = uri.buildUpon().appendQueryParameter("ssid", "s1").build()
    })

    private fun result(): ResultUrlParsing? {
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel.resultLiveData.value
    }

    @Test
    fun theLegalPageCarriesTheSsidAndItsSelectionIsSavedWhenDone() {
        assertEquals("https://legal.example/cookies?ssid=s1", viewModel.loadTrackerUrl().blockingGet())

        val json = """{"trackers":[{"cookiePurposes":"audience","state":true}],"expiration":42}"""
        val encoded = Base64.encodeToString(json.toByteArray(), Base64.NO_WRAP)
        assertTrue(viewModel.shouldOverrideUrl(Uri.parse("gsmodtracking://selection_done?trackerSelectionLite=$encoded")))
        assertEquals(ResultUrlParsing.Success, result())
        assertEquals(TrackerSelectionLite(mutableListOf(Tracker("audience", true)), 42L), saved.single())
    }

    @Test
    fun aCookieErrorOrAnUnreadableSelectionIsNotSaved() {
        assertTrue(viewModel.shouldOverrideUrl(Uri.parse("gsmodtracking://selection_done?COOKIE_ERROR")))
        assertEquals(ResultUrlParsing.Error, result())
        assertTrue(viewModel.shouldOverrideUrl(Uri.parse("gsmodtracking://selection_done?trackerSelectionLite=%%%")))
        assertEquals(ResultUrlParsing.GoBackOrQuit, result())
        // Other pages load in the web view.
        assertFalse(viewModel.shouldOverrideUrl(Uri.parse("https://legal.example/next")))
        assertEquals(ResultUrlParsing.DoNothing, result())
        assertTrue(saved.isEmpty())
    }

    @After
    fun tearDown() = stopKoin()

    /** Runs the main looper until [done] (the bus hands its packets on on another thread), 5 s at most. */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** Starts the core services and the legal module as the app does, the module set up for ssid-1. */
    private fun startLegalModule(): Koin {
        val context = ApplicationProvider.getApplicationContext<Context>()
        Realm.init(context)
        if (Hawk.isBuilt()) Hawk.destroy()
        HawkWrapper.init(context)
        initializeCoreServices(context)
        loadKoinModules(listOf(module { single<IAutoBus<BusPacket>> { AutoBus() } }, fenlaVelPrefHelperModule, fenlaVelModule, legalKoinModule))
        val koin = GlobalContext.get()
        koin.get<FenlaVelApi>().init(FenlaVelModuleConfig.Builder("ssid-1", "prod", "fr", "fr", "fr_FR", "3").build())
        return koin
    }

    /** Settings' cookie screen, opened again after a choice was saved there, shows the legal page once more. */
    @Test
    fun theCookieScreenOpensAgainAfterAChoiceWasSaved() {
        val koin = startLegalModule()
        koin.get<LegalGateway>()
        koin.get<IAutoBus<BusPacket>>().publish(LegalPacket("https://legal.example/cookies", "3.0"))

        val first = Robolectric.buildActivity(LegalWebViewActivity::class.java).setup()
        val webView = first.get().findViewById<WebView>(R.id.wv_content)
        idleUntil { shadowOf(webView).lastLoadedUrl != null }
        assertEquals("https://legal.example/cookies?ssid=ssid-1", shadowOf(webView).lastLoadedUrl)
        // The page hands the choice back: it is saved and the screen closes
        val encoded = Base64.encodeToString("""{"trackers":[{"cookiePurposes":"audience","state":true}],"expiration":42}""".toByteArray(), Base64.NO_WRAP)
        val done = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("gsmodtracking://selection_done?trackerSelectionLite=$encoded")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, done))
        idleUntil { first.get().isFinishing }
        assertTrue(first.get().isFinishing)
        first.pause().stop().destroy()

        // Opened again: the legal page shows, the screen stays
        val second = Robolectric.buildActivity(LegalWebViewActivity::class.java).setup()
        val secondWebView = second.get().findViewById<WebView>(R.id.wv_content)
        idleUntil { shadowOf(secondWebView).lastLoadedUrl != null || second.get().isFinishing }
        assertFalse(second.get().isFinishing)
        assertEquals("https://legal.example/cookies?ssid=ssid-1", shadowOf(secondWebView).lastLoadedUrl)
    }

    /** A brand with a theme of its own colours the legal screen's window with that theme. */
    @Test
    fun theLegalScreenTakesTheBrandTheme() {
        val koin = startLegalModule()
        koin.get<GSBrandService>().updateBrandConfiguration(GSBrandConfigurationV2(object : GSBrand {
            override fun getThemeId() = R.style.SmartForceRowentaDarkTheme
            override fun getLabel() = "Rowenta"
            override fun getAppThemeId() = R.style.SmartForceRowentaDarkTheme
            override fun describeContents() = 0
            override fun writeToParcel(dest: Parcel, flags: Int) {}
        }))

        val screen = Robolectric.buildActivity(LegalWebViewActivity::class.java).setup().get()

        // The window background is the brand theme's dark one, not the light one of the app theme
        val background = TypedValue().also { screen.theme.resolveAttribute(android.R.attr.windowBackground, it, true) }
        assertEquals(background.data, (screen.window.decorView.background as ColorDrawable).color)
    }

    /** An image of the legal page that fails to load leaves the page shown: the screen closed with a loading error. */
    @Test
    fun aFailedImageOfTheLegalPageKeepsTheScreenOpen() {
        val koin = startLegalModule()
        koin.get<LegalGateway>()
        koin.get<IAutoBus<BusPacket>>().publish(LegalPacket("https://legal.example/cookies", "3.0"))

        val screen = Robolectric.buildActivity(LegalWebViewActivity::class.java).setup()
        val webView = screen.get().findViewById<WebView>(R.id.wv_content)
        idleUntil { shadowOf(webView).lastLoadedUrl != null }
        val image = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("https://legal.example/logo.png")
            override fun isForMainFrame() = false
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        shadowOf(webView).webViewClient.onReceivedError(webView, image, null)
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(screen.get().isFinishing)
    }
}
