package com.zensavo.dralalor.splashscreen.start

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.ContentProvider
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.zensavo.aspitefal.R
import com.zensavo.autobus.IAutoBus
import com.zensavo.autobus.packet.BusPacket
import com.zensavo.dralalor.DralalorApplication
import com.zensavo.dralalor.activities.configuration.WelcomeActivity
import com.zensavo.dralalor.splashscreen.SplashscreenActivity
import com.zensavo.dralalor.start.AppStartTest
import com.zensavo.moddatatracking.api.legal.LegalRepository
import com.zensavo.moddatatracking.api.legal.data.Tracker
import com.zensavo.moddatatracking.api.legal.data.TrackerSelectionLite
import com.zensavo.moddatatracking.integration.autobus.LegalPacket
import com.zensavo.moddatatracking.ui.LegalWebViewActivity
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
import org.robolectric.shadows.ShadowAlertDialog
import java.time.Duration

/**
 * The splash's own steps after the configuration load, the app started as AppStartTest starts it: the error dialog, the
 * must-upgrade dialog and the legal consent page. The start fills process-wide singletons, so each case below has a
 * sandbox of its own (its own instrumentation list).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DralalorApplication::class)
abstract class SplashStepsTest {

    protected val splashes = mutableListOf<ActivityController<SplashscreenActivity>>()
    private val server = MockWebServer()
    private val crashHandler = Thread.getDefaultUncaughtExceptionHandler()
    private val proxy = mapOf("http.proxyHost" to "localhost", "http.proxyPort" to "0", "http.nonProxyHosts" to "")
    protected val context = ApplicationProvider.getApplicationContext<Application>()
    /** The configuration's answer: its code and body. */
    protected var configuration = 200 to AppStartTest.CONFIGURATION

    @After
    fun tearDown() {
        splashes.forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idle()
        FirebaseApp.getApps(context).forEach { it.delete() }
        Thread.setDefaultUncaughtExceptionHandler(crashHandler)
        stopKoin()
        proxy.keys.forEach { System.clearProperty(it) }
        server.shutdown()
    }

    protected fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }

    /** The backend on a local port, the manifest's providers, then the Application's Koin; [consent]: the user gave it. */
    protected fun startApp(consent: Boolean) {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                if ("/common-api/v3/configurations/" in request.requestLine) MockResponse().setResponseCode(configuration.first).setBody(configuration.second)
                else MockResponse().setResponseCode(404)
        }
        server.start()
        proxy.forEach { (key, value) -> System.setProperty(key, if (key == "http.proxyPort") "${server.port}" else value) }
        Thread.setDefaultUncaughtExceptionHandler { _, error -> error.printStackTrace() }
        for (authority in listOf("firebaseinitprovider", "androidx-startup")) {
            val provider = context.packageManager.resolveContentProvider("${context.packageName}.$authority", 0)!!
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider::class.java)).create(provider)
        }
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        if (consent) giveConsent()
    }

    /** The user's choice on the legal page, for the legal version the configuration announces. */
    protected fun giveConsent() {
        val koin = GlobalContext.get()
        koin.get<IAutoBus<BusPacket>>().publish(LegalPacket("https://legal.example", "1.0.0"))
        koin.get<LegalRepository>().saveSelection(TrackerSelectionLite(mutableListOf(Tracker("audience", true)), Long.MAX_VALUE)).blockingAwait()
    }

    protected fun launch(): SplashscreenActivity = Robolectric.buildActivity(SplashscreenActivity::class.java).setup().also { splashes += it }.get()

    protected fun shownDialog(): AlertDialog {
        idleUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        return ShadowAlertDialog.getLatestAlertDialog()
    }

    protected fun nextScreen(): String? {
        var next: Intent? = null
        idleUntil { shadowOf(context).nextStartedActivity?.also { next = it } != null }
        return next?.component?.className
    }

}

@Config(instrumentedPackages = ["com.zensavo.dralalor.splashscreen.start.SplashErrorTest"])
class SplashErrorTest : SplashStepsTest() {
    @Test
    fun aServerErrorOnTheConfigurationShowsTheErrorDialogAndTheNextStartReachesTheWelcome() {
        configuration = 500 to ""
        startApp(consent = true)
        val splash = launch()
        val dialog = shownDialog()
        assertEquals(context.getString(R.string.common_splashscreen_firstlaunch_alert_message_android), shadowOf(dialog).message)
        // Its button closes the splash; the user starts the app again once the server answers
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(splash.isFinishing)
        configuration = 200 to AppStartTest.CONFIGURATION
        launch()
        assertEquals(WelcomeActivity::class.java.name, nextScreen())
    }

}

@Config(instrumentedPackages = ["com.zensavo.dralalor.splashscreen.start.SplashUpgradeTest"])
class SplashUpgradeTest : SplashStepsTest() {
    @Test
    fun aConfigurationThatMustBeUpgradedShowsTheUpgradeDialogToTheStore() {
        configuration = 200 to AppStartTest.CONFIGURATION.replace("\"mustUpgrade\": false", "\"mustUpgrade\": true")
        startApp(consent = true)
        launch()
        val dialog = shownDialog()
        assertEquals(context.getString(R.string.must_upgrade_alert_message), shadowOf(dialog).message)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val store = shadowOf(context).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store?.action)
    }

}

@Config(instrumentedPackages = ["com.zensavo.dralalor.splashscreen.start.SplashLegalTest"])
class SplashLegalTest : SplashStepsTest() {
    @Test
    fun aNewUserGoesThroughTheLegalConsentPageToTheWelcome() {
        startApp(consent = false)
        val splash = launch()
        assertEquals(LegalWebViewActivity::class.java.name, nextScreen())
        val consentPage = shadowOf(splash).nextStartedActivityForResult
        assertEquals(11, consentPage.requestCode)
        // The user's choice is stored and the page closes: the splash goes on
        giveConsent()
        shadowOf(splash).receiveResult(consentPage.intent, Activity.RESULT_OK, Intent().putExtra("EXTRA_RESULT", 10))
        splashes.last().pause().resume()
        assertEquals(WelcomeActivity::class.java.name, nextScreen())
    }
}
