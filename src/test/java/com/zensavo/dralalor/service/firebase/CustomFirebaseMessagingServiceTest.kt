package com.zensavo.dralalor.service.firebase

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.notificationcenter.repository.usecase.RegisterSmartNotificationFromJsonUseCase
import com.zensavo.dralalor.user.usecase.SendFcmTokenIfNecessaryUseCase
import io.reactivex.Completable
import org.junit.After
import org.junit.Assert.assertEquals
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

    private fun service(): CustomFirebaseMessagingService {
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
        return Robolectric.buildService(CustomFirebaseMessagingService::class.java).create().get()
    }

    @After
    fun tearDown() = stopKoin()

    /** A data push is shown with its localized body, opens the app on tap, and its smart notification is stored. */
    @Test
    fun aPushShowsItsLocalizedBodyAndStoresItsSmartNotification() {
        val inbound = """{"robot_unique_id":"robot-1","map_id":9,"area_ids":[2]}"""
        service().onMessageReceived(RemoteMessage(Bundle().apply {
            putString("androidNotificationHeader",
                """{"body_loc_key":"notification_center_cell_message_welcome","body_loc_args":["Robbie"]}""")
            putString("inboundNotification", inbound)
        }))

        val shown = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Welcome! Robbie is ready to clean.", shown.extras.getString(NotificationCompat.EXTRA_TEXT))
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
