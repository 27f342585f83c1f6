package com.zensavo.dralalor.start

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.ContentProvider
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.zensavo.aspitefal.R
import com.zensavo.autobus.IAutoBus
import com.zensavo.autobus.packet.BusPacket
import com.zensavo.dralalor.DralalorApplication
import com.zensavo.dralalor.checkcheckmenu.CheckCheckMenuActivity
import com.zensavo.dralalor.dependencyloader.AbsLoaderService
import com.zensavo.dralalor.dependencyloader.AppDependencyLoader
import com.zensavo.dralalor.activities.configuration.WelcomeActivity
import com.zensavo.dralalor.appconfig.AppConfigurationApi
import com.zensavo.dralalor.helpers.valueshelper.GSApplicationPrefHelper
import com.zensavo.dralalor.home.HomeActivity
import com.zensavo.dralalor.iot.appliance.CacheIotApplianceLocalDataSource
import com.zensavo.dralalor.notificationcenter.repository.usecase.RegisterSmartNotificationFromJsonUseCase
import com.zensavo.dralalor.service.firebase.EXTRA_WAS_SMART_NOTIFICATION_ALREADY_SAVED
import com.zensavo.dralalor.singleton.IotAppliancesManagerStubImpl
import com.zensavo.dralalor.splashscreen.SplashscreenActivity
import com.zensavo.dralalor.user.usecase.SendFcmTokenIfNecessaryUseCase
import com.zensavo.moduser.ui.navigation.UserNavigator
import com.zensavo.modcore.service.core.locale.GSLocaleService
import com.zensavo.modimageloader.api.GSImageLoaderManager
import com.zensavo.moddatatracking.api.legal.LegalRepository
import com.zensavo.moddatatracking.api.legal.data.Tracker
import com.zensavo.moddatatracking.api.legal.data.TrackerSelectionLite
import com.zensavo.moddatatracking.integration.autobus.LegalPacket
import io.reactivex.Completable
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowSensor
import java.time.Duration

/**
 * The app as the launcher starts it: the Application class, then the splash screen. The start fills process-wide
 * singletons (navigation, logging, modules' statics); its own instrumentation list gives it a sandbox of its own, so
 * the other tests never see them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DralalorApplication::class, instrumentedPackages = ["com.zensavo.dralalor.start"])
class AppStartTest {

    private var splash: ActivityController<SplashscreenActivity>? = null
    private var welcome: ActivityController<WelcomeActivity>? = null
    private var home: ActivityController<HomeActivity>? = null
    private val server = MockWebServer()
    private val crashHandler = Thread.getDefaultUncaughtExceptionHandler()
    /** The environment's base URL (assets/domains.json) is this machine: the server answers it as its proxy. */
    private val proxy = mapOf("http.proxyHost" to "localhost", "http.proxyPort" to "0", "http.nonProxyHosts" to "")

    @After
    fun tearDown() {
        home?.pause()?.stop()?.destroy()
        idleUntil { ShadowChoreographer.getNextVsyncTime() == 0L }
        ShadowChoreographer.setPaused(false)
        welcome?.pause()?.stop()?.destroy()
        splash?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        // Firebase's workers and Crashlytics' crash handler would outlive this sandbox
        FirebaseApp.getApps(ApplicationProvider.getApplicationContext()).forEach { it.delete() }
        Thread.setDefaultUncaughtExceptionHandler(crashHandler)
        stopKoin()
        proxy.keys.forEach { System.clearProperty(it) }
        server.shutdown()
    }

    /** Idles the main looper until [done] or 20 seconds. */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }

    @Test
    fun theLauncherLoadsTheConfigurationThenOpensTheWelcomeForANewUserAndTheHomeForAUserWithAnAppliance() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                if ("/common-api/v3/configurations/" in request.requestLine) MockResponse().setBody(CONFIGURATION)
                else MockResponse().setResponseCode(404)
        }
        server.start()
        proxy.forEach { (key, value) -> System.setProperty(key, if (key == "http.proxyPort") "${server.port}" else value) }

        // Robolectric installs no provider of the manifest (a device does, before the Application): Firebase's init provider
        val context = ApplicationProvider.getApplicationContext<Application>()
        // Crashlytics' crash handler passes a crash on to the one before it, or ends the process (the test JVM) without one
        Thread.setDefaultUncaughtExceptionHandler { _, error -> error.printStackTrace() }
        val firebase = context.packageManager.resolveContentProvider("${context.packageName}.firebaseinitprovider", 0)!!
        Robolectric.buildContentProvider(Class.forName(firebase.name).asSubclass(ContentProvider::class.java)).create(firebase)
        // and App Startup's, which attaches the process lifecycle that the Application observes
        val startup = context.packageManager.resolveContentProvider("${context.packageName}.androidx-startup", 0)!!
        Robolectric.buildContentProvider(Class.forName(startup.name).asSubclass(ContentProvider::class.java)).create(startup)

        // The Application started Koin with the app's modules: the start's own services resolve
        val koin = GlobalContext.get()
        koin.get<UserNavigator>()
        // The user gave the legal consent, for the legal version the configuration announces (else its page opens first)
        koin.get<IAutoBus<BusPacket>>().publish(LegalPacket("https://legal.example", "1.0.0"))
        koin.get<LegalRepository>().saveSelection(TrackerSelectionLite(mutableListOf(Tracker("audience", true)), Long.MAX_VALUE)).blockingAwait()
        val loader = koin.get<AppDependencyLoader>()
        // The push token send (to the signed-in user's appliances, the use case's own test of the session)
        var tokenSends = 0
        loadKoinModules(module { single<SendFcmTokenIfNecessaryUseCase> { object : SendFcmTokenIfNecessaryUseCase {
            override fun invoke() = Completable.fromAction { tokenSends++ } } } })

        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val splash = Robolectric.buildActivity(SplashscreenActivity::class.java).setup().also { splash = it }.get()
        shadowOf(Looper.getMainLooper()).idle()

        // The splash shows its fragment, whose presenter loads the configuration files, publishes the environment and
        // fetches the remote configuration for the app's version and the device's locale
        assertTrue(splash.supportFragmentManager.findFragmentById(R.id.fl_splash_screen_container)!!.isResumed)
        assertEquals(Lifecycle.State.RESUMED, ProcessLifecycleOwner.get().lifecycle.currentState)
        idleUntil { loader.initLoader.loadState == AbsLoaderService.LoadState.INIT_READY }
        assertEquals(AbsLoaderService.LoadState.INIT_READY, loader.initLoader.loadState)
        val request = server.takeRequest()
        assertTrue(request.requestLine, request.requestLine.startsWith("GET http://localhost:8080/common-api/v3/configurations/"))
        assertTrue(request.requestLine, "country=US&lang=en" in request.requestLine)

        // Then the language step (the configuration's locale) and the localized load: the home's image loader is set
        var next: Intent? = null
        idleUntil { shadowOf(context).nextStartedActivity.also { next = it } != null }
        assertNotNull(GSImageLoaderManager.instance)
        // A new user has no appliance yet: the splash opens the welcome screen (the home sends such a user back to it)
        assertEquals(WelcomeActivity::class.java.name, next?.component?.className)
        // The configuration's market (GB, not the device's US) is now the app's locale: its settings are read in it (the
        // pairing's help chat, the SEB set-up)
        assertEquals("GB", koin.get<GSLocaleService>().getRegion())
        assertEquals("https://chat.example", koin.get<AppConfigurationApi>().getPairingErrorSupportChatUrl())
        welcome = Robolectric.buildActivity(WelcomeActivity::class.java, next).setup()
        assertTrue(welcome!!.get().findViewById<View>(R.id.btn_welcome_start)!!.isShown)

        // Once the user has an appliance, the splash opens the home
        val appliance = IotAppliancesManagerStubImpl().getAppliances().first { it.assetId == "STUB_SEB_S40" }
        CacheIotApplianceLocalDataSource().saveAppliance(appliance).blockingAwait()
        this.splash?.pause()?.stop()?.destroy()
        this.splash = Robolectric.buildActivity(SplashscreenActivity::class.java).setup()
        next = null
        idleUntil { shadowOf(context).nextStartedActivity?.also { next = it } != null }
        assertEquals(HomeActivity::class.java.name, next?.component?.className)

        // A tapped notification's link to one of the app's screens goes to the home with it
        this.splash?.pause()?.stop()?.destroy()
        val link = Uri.parse("https://deeplink-host/dralalor/history")
        this.splash = Robolectric.buildActivity(SplashscreenActivity::class.java, Intent(context, SplashscreenActivity::class.java)
            .setData(link)).setup()
        next = null
        idleUntil { shadowOf(context).nextStartedActivity?.also { next = it } != null }
        assertEquals(HomeActivity::class.java.name, next?.component?.className)
        assertEquals(link, next?.getParcelableExtra<Uri>("DEEPLINK_URI"))

        // A tapped push notification, whose smart notification the push service already stored, opens the home too,
        // and the splash doesn't store it again
        val stored = mutableListOf<String>()
        loadKoinModules(module { single<RegisterSmartNotificationFromJsonUseCase> { object : RegisterSmartNotificationFromJsonUseCase {
            override fun registerFromJson(json: String) = Completable.fromAction { stored += json } } } })
        this.splash?.pause()?.stop()?.destroy()
        this.splash = Robolectric.buildActivity(SplashscreenActivity::class.java, Intent(context, SplashscreenActivity::class.java)
            .putExtra("inboundNotification", "{}").putExtra(EXTRA_WAS_SMART_NOTIFICATION_ALREADY_SAVED, true)).setup()
        next = null
        idleUntil { shadowOf(context).nextStartedActivity?.also { next = it } != null }
        assertEquals(HomeActivity::class.java.name, next?.component?.className)
        assertEquals(emptyList<String>(), stored)
        // Each of the four launches was counted (the in-app feedback asks from the third on)
        assertEquals(4, GSApplicationPrefHelper.launchesCounter)
        // and each asked the stored push token to be sent, so a user signed in since (or another user) gets the pushes
        assertEquals(4, tokenSends)

        // The home finds no session: its disconnection dialog logs out and leads to the welcome screen (frames come only
        // as the clock moves on: the robot's "connecting" icon turns for ever)
        ShadowChoreographer.setPaused(true)
        home = Robolectric.buildActivity(HomeActivity::class.java, next).setup()
        idleUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(context.getString(R.string.deconnection_alert_message), shadowOf(dialog).message)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The logout clears the appliances, so the home's view model also sends the user back to the splash first
        val started = mutableListOf<String?>()
        idleUntil {
            generateSequence { shadowOf(context).nextStartedActivity }.forEach { started += it.component?.className }
            WelcomeActivity::class.java.name in started
        }
        assertTrue(started.toString(), WelcomeActivity::class.java.name in started)

        // On any resumed screen, a shake then a hand over the proximity sensor opens the check menu
        val screen = Robolectric.buildActivity(Activity::class.java).create()
        val sensors = shadowOf(screen.get().getSystemService(Context.SENSOR_SERVICE) as SensorManager)
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER).also { sensors.addSensor(it) }
        val proximity = ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY).also { sensors.addSensor(it) }
        screen.start().resume()
        idleUntil { sensors.getListeners().size >= 2 }
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(30f, 0f, 0f)).build())
        // The hand stays near the sensor: read until the shake's window closes and the menu opens
        idleUntil {
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(proximity, floatArrayOf(1f, 0f, 0f)).build())
            generateSequence { shadowOf(context).nextStartedActivity }.forEach { started += it.component?.className }
            CheckCheckMenuActivity::class.java.name in started
        }
        assertTrue(started.toString(), CheckCheckMenuActivity::class.java.name in started)
        screen.pause().stop().destroy()
    }

    companion object {
        /** One market, in the device's language. */
        const val CONFIGURATION = """{"clientId": "client", "availableDomains": ["PRO_RBT"], "availableMarkets": ["GS_GB"],
            "mustUpgrade": false, "shouldUpgrade": false, "fallback": "NONE", "markets": [{"name": "GS_GB",
            "profilePerimeter": "GB", "rcuBaseUrl": "http://localhost:8080/core/", "rcuMarket": "GB", "rcuBrand": "brand",
            "locales": [{"country": "GB", "lang": "en", "rcuLang": "enGB"}], "defaultAppliances": [], "specificFields": {"chatUrl": "https://chat.example"}}]}"""
    }
}
