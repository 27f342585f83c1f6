package com.zensavo.modlanguageselector.start

import android.Manifest
import android.app.Application
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.zensavo.autobus.IAutoBus
import com.zensavo.autobus.packet.BusPacket
import com.zensavo.dralalor.DralalorApplication
import com.zensavo.dralalor.activities.configuration.WelcomeActivity
import com.zensavo.dralalor.splashscreen.SplashscreenActivity
import com.zensavo.modcore.service.core.locale.GSLocaleService
import com.zensavo.moddatatracking.api.legal.LegalRepository
import com.zensavo.moddatatracking.api.legal.data.Tracker
import com.zensavo.moddatatracking.api.legal.data.TrackerSelectionLite
import com.zensavo.moddatatracking.integration.autobus.LegalPacket
import com.zensavo.modlanguageselector.ui.selection.LanguageSelectionActivity
import com.zensavo.modlanguageselector.ui.selection.LanguageSelectionFragment
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The app started on a device whose language the configuration does not speak (as AppStartTest starts it, in a
 * sandbox of its own): the splash asks the user to choose the language, then goes on in the chosen one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DralalorApplication::class, instrumentedPackages = ["com.zensavo.modlanguageselector.start"])
class FirstLanguageSelectionTest {

    private var splash: ActivityController<SplashscreenActivity>? = null
    private var languages: ActivityController<LanguageSelectionActivity>? = null
    private val server = MockWebServer()
    private val crashHandler = Thread.getDefaultUncaughtExceptionHandler()
    private val proxy = mapOf("http.proxyHost" to "localhost", "http.proxyPort" to "0", "http.nonProxyHosts" to "")

    @After
    fun tearDown() {
        languages?.pause()?.stop()?.destroy()
        splash?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        FirebaseApp.getApps(ApplicationProvider.getApplicationContext()).forEach { it.delete() }
        Thread.setDefaultUncaughtExceptionHandler(crashHandler)
        stopKoin()
        proxy.keys.forEach { System.clearProperty(it) }
        server.shutdown()
    }

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }

    @Test
    fun theSplashOpensTheLanguageSelectionThenGoesOnInTheChosenLanguage() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                if ("/common-api/v3/configurations/" in request.requestLine) MockResponse().setBody(CONFIGURATION)
                else MockResponse().setResponseCode(404)
        }
        server.start()
        proxy.forEach { (key, value) -> System.setProperty(key, if (key == "http.proxyPort") "${server.port}" else value) }
        val context = ApplicationProvider.getApplicationContext<Application>()
        Thread.setDefaultUncaughtExceptionHandler { _, error -> error.printStackTrace() }
        val firebase = context.packageManager.resolveContentProvider("${context.packageName}.firebaseinitprovider", 0)!!
        Robolectric.buildContentProvider(Class.forName(firebase.name).asSubclass(ContentProvider::class.java)).create(firebase)
        // The user gave the legal consent, for the legal version the configuration announces (else its page opens first)
        GlobalContext.get().get<IAutoBus<BusPacket>>().publish(LegalPacket("https://legal.example", "1.0.0"))
        GlobalContext.get().get<LegalRepository>().saveSelection(TrackerSelectionLite(mutableListOf(Tracker("audience", true)), Long.MAX_VALUE)).blockingAwait()

        // The choice checks the connection, then fetches the chosen locale's configuration
        val permissions = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions
        assertTrue(permissions!!.toList().containsAll(listOf(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)))

        // The device speaks English, the configuration French only: the splash opens the first language choice
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        splash = Robolectric.buildActivity(SplashscreenActivity::class.java).setup()
        var next: Intent? = null
        idleUntil { shadowOf(context).nextStartedActivity?.also { next = it } != null }
        assertEquals(LanguageSelectionActivity::class.java.name, next?.let { context.packageManager.resolveActivity(it, 0) }?.activityInfo?.name)
        assertEquals("true", next?.data?.getQueryParameter("EXTRA_IS_FIRST_SELECTION"))

        // The user picks the configuration's one locale
        languages = Robolectric.buildActivity(LanguageSelectionActivity::class.java, next).setup()
        val fragment = languages!!.get().supportFragmentManager.fragments.filterIsInstance<LanguageSelectionFragment>().single()
        idleUntil { fragment.listView.adapter != null }
        fragment.listView.performItemClick(null, 0, 0)
        idleUntil { languages!!.get().isFinishing }
        assertTrue(languages!!.get().isFinishing)
        assertEquals("fr", GlobalContext.get().get<GSLocaleService>().getLanguage())

        // Back on the splash, the load goes on in French and leads a new user to the welcome screen
        splash!!.pause().resume()
        next = null
        idleUntil { shadowOf(context).nextStartedActivity?.also { next = it } != null }
        assertEquals(WelcomeActivity::class.java.name, next?.component?.className)
    }

    companion object {
        const val CONFIGURATION = """{"clientId": "client", "availableDomains": ["PRO_RBT"], "availableMarkets": ["GS_FR"],
            "mustUpgrade": false, "shouldUpgrade": false, "fallback": "NONE", "markets": [{"name": "GS_FR",
            "profilePerimeter": "FR", "rcuBaseUrl": "http://localhost:8080/core/", "rcuMarket": "FR", "rcuBrand": "brand",
            "locales": [{"country": "FR", "lang": "fr", "rcuLang": "frFR"}], "defaultAppliances": [], "specificFields": {}}]}"""
    }
}
