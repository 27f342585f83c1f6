package com.zensavo.dralalor.firebase

import com.zensavo.dralalor.idleUntil
import android.app.Application
import android.content.ContentProvider
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zensavo.autobus.IAutoBus
import com.zensavo.autobus.packet.BusPacket
import com.zensavo.dralalor.DralalorApplication
import com.zensavo.moddatatracking.integration.autobus.TrackerPacket
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** Firebase Analytics' user properties as the app sets them (Firebase keeps them out of reach). */
@Implements(FirebaseAnalytics::class)
class ShadowUserProperties {
    @Implementation
    fun setUserProperty(name: String, value: String?) { properties[name] = value }

    companion object { val properties = java.util.Collections.synchronizedMap(mutableMapOf<String, String?>()) }
}

/** The app as it starts (its Application loads the Koin modules), in a sandbox of its own as AppStartTest's. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DralalorApplication::class, instrumentedPackages = ["com.zensavo.dralalor.firebase.FirebaseAudienceConsentTest"])
class FirebaseAudienceConsentTest {

    private val crashHandler = Thread.getDefaultUncaughtExceptionHandler()

    @After
    fun tearDown() {
        FirebaseApp.getApps(ApplicationProvider.getApplicationContext()).forEach { it.delete() }
        Thread.setDefaultUncaughtExceptionHandler(crashHandler)
        stopKoin()
    }

    /** The audience consent the legal module sends on the bus turns Firebase's collection off and on again. */
    @Test
    fun theAudienceConsentOfTheLegalModuleSwitchesFirebaseCollection() {
        // Firebase's init provider, as a device installs it before the Application; Crashlytics' crash handler ends the
        // process without one before it
        val context = ApplicationProvider.getApplicationContext<Application>()
        Thread.setDefaultUncaughtExceptionHandler { _, error -> error.printStackTrace() }
        val firebase = context.packageManager.resolveContentProvider("${context.packageName}.firebaseinitprovider", 0)!!
        Robolectric.buildContentProvider(Class.forName(firebase.name).asSubclass(ContentProvider::class.java)).create(firebase)
        val bus = GlobalContext.get().get<IAutoBus<BusPacket>>()
        val crashlytics = FirebaseCrashlytics.getInstance()

        for (audience in listOf(false, true)) {
            bus.publish(TrackerPacket(advertising = true, custom = true, audience = audience))
            // The bus delivers on its io thread
            idleUntil(step = {}) { crashlytics.isCrashlyticsCollectionEnabled == audience }
            assertEquals(audience, crashlytics.isCrashlyticsCollectionEnabled)
        }
    }

    /** The user status listener, which the application starts, sets "is_logged_in" from the session: signed out, "false". */
    @Test
    @Config(shadows = [ShadowUserProperties::class])
    fun theSignedOutStartSetsTheLoggedInUserPropertyToFalse() {
        val properties = ShadowUserProperties.properties
        idleUntil(step = {}) { properties.containsKey("is_logged_in") }
        assertEquals("false", properties["is_logged_in"])
    }
}
