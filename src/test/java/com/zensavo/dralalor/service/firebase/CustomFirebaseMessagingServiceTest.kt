package com.zensavo.dralalor.service.firebase

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.notificationcenter.repository.usecase.RegisterSmartNotificationFromJsonUseCase
import com.zensavo.dralalor.user.usecase.SendFcmTokenIfNecessaryUseCase
import io.reactivex.Completable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CustomFirebaseMessagingServiceTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val registered = mutableListOf<String>()
    private var tokensSent = 0

    private fun service(intent: Intent? = null): CustomFirebaseMessagingService {
        startKoin { modules(module {
            single<RegisterSmartNotificationFromJsonUseCase> {
                object : RegisterSmartNotificationFromJsonUseCase {
                    override fun registerFromJson(json: String) = Completable.fromAction { registered += json }
                }
            }
            single<SendFcmTokenIfNecessaryUseCase> {
                object : SendFcmTokenIfNecessaryUseCase {
                    override fun invoke() = Completable.fromAction { tokensSent++ }
                }
            }
        }) }
        return Robolectric.buildService(CustomFirebaseMessagingService::class.java, intent).create().get()
    }

    @After
    fun tearDown() = stopKoin()

    /** A data push is shown, on an existing channel, with its localized body, opens the app on tap, and its smart notification is stored. */
    @Test
    fun aPushShowsItsLocalizedBodyAndStoresItsSmartNotification() {
        val inbound = """{"robot_unique_id":"robot-1","map_id":9,"area_ids":[2]}"""
        service().onMessageReceived(RemoteMessage(Bundle().apply {
            putString("androidNotificationHeader",
                """{"body_loc_key":"notification_center_cell_message_welcome","body_loc_args":["Robbie"]}""")
            putString("inboundNotification", inbound)
        }))

        val manager = context.getSystemService(NotificationManager::class.java)
        val shown = shadowOf(manager).allNotifications.single()
        assertEquals("Welcome! Robbie is ready to clean.", shown.extras.getString(NotificationCompat.EXTRA_TEXT))
        // posted on a channel that exists, else the system drops it
        assertNotNull(manager.getNotificationChannel(shown.channelId))
        assertEquals("com.zensavo.dralalor.splashscreen.SplashscreenActivity",
            shadowOf(shown.contentIntent).savedIntent.component?.className)
        assertEquals(listOf(inbound), registered)
    }

    /** A notification push is shown only when its title key names a string of the app, under the app's name. */
    @Test
    fun aNotificationPushIsShownOnlyWithAKnownTitleKey() {
        val service = service()
        fun push(titleKey: String) = RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title_loc_key", titleKey)
            putString("gcm.n.title_loc_args", """["Robbie"]""")
        })
        service.onMessageReceived(push("no_such_string"))
        service.onMessageReceived(push("notification_center_cell_message_ai_features"))

        val shown = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Aspitefal", shown.extras.getString(NotificationCompat.EXTRA_TITLE))
        assertEquals("Discover the smart features of Robbie.", shown.extras.getString(NotificationCompat.EXTRA_TEXT))
        assertEquals(emptyList<String>(), registered)
    }

    /** A push that Google Play services broadcasts to the app starts its messaging service, which handles the message. */
    @Test
    fun aPushBroadcastByPlayServicesReachesTheMessagingService() {
        val inbound = """{"robot_unique_id":"robot-2"}"""
        context.sendBroadcast(Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(context.packageName)
            .addFlags(Intent.FLAG_RECEIVER_FOREGROUND).putExtra("inboundNotification", inbound))
        var started: Intent? = null
        val deadline = System.currentTimeMillis() + 5000
        while (registered.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            if (started == null) started = shadowOf(context as Application).nextStartedService?.also { service(it).onStartCommand(it, 0, 1) }
            Thread.sleep(20)
        }

        assertEquals(CustomFirebaseMessagingService::class.java.name, started?.component?.className)
        assertEquals(listOf(inbound), registered)
    }

    /** A new token is kept for the send, which is asked at once. */
    @Test
    fun aNewTokenIsStoredAndSent() {
        GSGenericPrefHelper.appContext = context
        GSGenericPrefHelper.prefs = context.getSharedPreferences("fcm-test", Context.MODE_PRIVATE)
        service().onNewToken("token-1")

        assertEquals("token-1", GSGenericPrefHelper.prefs.getString("notification_token_to_send", null))
        assertEquals(1, tokensSent)
    }
}
