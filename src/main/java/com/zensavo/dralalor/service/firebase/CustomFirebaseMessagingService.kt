/*
 * Receives Firebase Cloud Messaging pushes and token refreshes for the app. Each message is routed
 * one of three ways. Marketing Cloud pushes are handed to the SFMC SDK. FCM notifications and data
 * payloads become local notifications, but only when their localization key resolves to a string
 * resource. Separately from that routing, any inboundNotification JSON in the message's data map
 * is registered through the injected use case. A refreshed token is written to preferences, and
 * then the token-send use case is subscribed.
 */
package com.zensavo.dralalor.service.firebase

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.notificationcenter.repository.model.remotemodel.RemoteSmartNotificationHeader
import com.zensavo.dralalor.notificationcenter.repository.usecase.RegisterSmartNotificationFromJsonUseCase
import com.zensavo.dralalor.splashscreen.SplashscreenActivity
import com.zensavo.dralalor.user.usecase.SendFcmTokenIfNecessaryUseCase
import com.zensavo.aspitefal.R
import com.salesforce.marketingcloud.messages.push.PushMessageManager
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk

import io.reactivex.rxkotlin.subscribeBy

import org.koin.android.ext.android.inject

import timber.log.Timber

/**
 * Extra key that showNotification always puts on its launch intent with the value true.
 */
const val EXTRA_WAS_SMART_NOTIFICATION_ALREADY_SAVED = "EXTRA_WAS_SMART_NOTIFICATION_ALREADY_SAVED"

/*
 * Notes about "smart notifications"
 *
 * This is made to put in place an app side link between standard notification form FCM and our local
 * notification list.
 *
 * So, standard FCM notifications are also registered in our smart notification list as smart notifications.
 */
class CustomFirebaseMessagingService : FirebaseMessagingService() {
    /**
     * Resolved lazily by Koin on first access, not when the service is created.
     */
    private val registerSmartNotificationUseCase: RegisterSmartNotificationFromJsonUseCase by inject()

    private val sendFcmTokenUseCase: SendFcmTokenIfNecessaryUseCase by inject()

    /**
     * This uses custom push notifications.
     * */
    private fun showNotification(title: String, body: String, data: Map<String, String>) {
        // Each data entry of the message is copied as a string extra, so the launched activity
        // gets the same key-value payload.
        val intent = Intent(this, SplashscreenActivity::class.java).apply {
            for (key in data) {
                putExtra(key.key, key.value)
            }
            putExtra(EXTRA_WAS_SMART_NOTIFICATION_ALREADY_SAVED, true)
        }

        // The current time truncated to Int is used as request code, so successive notifications
        // usually get distinct PendingIntents instead of FLAG_UPDATE_CURRENT overwriting an
        // earlier one's extras.
        val pendingIntent = PendingIntent.getActivity(
            applicationContext,
            System.currentTimeMillis().toInt(),
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        // BigTextStyle lets a long body expand when the notification is opened instead of being
        // cut to one line.
        val bigTextStyle = NotificationCompat.BigTextStyle()
            .setBigContentTitle(title)
            .bigText(body)

        val notificationBuilder = NotificationCompat.Builder(this, getString(R.string.notification_general_channel_id))
            .setStyle(bigTextStyle)
            .setContentTitle(title)
            .setContentText(body)
            .setSmallIcon(R.drawable.ic_robot_notification)
            .setContentIntent(pendingIntent)
            .setOngoing(false)
            .setAutoCancel(true)

        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // The channel is created here too: a push may come before any reminder has created it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(NotificationChannel(getString(R.string.notification_general_channel_id),
                getString(R.string.general_notification_channel_settings_label_android), NotificationManager.IMPORTANCE_DEFAULT))
        }
        // Every notification uses DEFAULT_ID, so a new one replaces the one still shown rather
        // than stacking beside it.
        notificationManager.notify(DEFAULT_ID, notificationBuilder.build())
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Timber.d("FCM # Notification Received # message=$remoteMessage")

        // Both stay null unless a localization key resolves to a string resource; while they are
        // null, no notification is shown.
        var notificationTitle: String? = null
        var notificationBody: String? = null
        var localizationTitle: String?

        if (PushMessageManager.isMarketingCloudPush(remoteMessage)) {
            Timber.d("FCM # SFMC Notification Received")
            // The forwarder passes the message to the SDK's push message manager once the SDK
            // reports it is ready.
            SFMCSdk.requestSdk(SfmcMessageForwarder(remoteMessage))
        } else {
            // A message that carries a notification block is treated as an FCM notification;
            // otherwise the androidNotificationHeader entry of the data map is parsed.
            val notification = remoteMessage.notification

            if (notification != null) {
                // FCM notification
                localizationTitle = notification.titleLocalizationKey
                localizationTitle?.let {
                    // getIdentifier returns 0 when no string resource has that name, and the title
                    // then stays null.
                    val res = resources.getIdentifier(it, "string", packageName)
                    if (res != 0)
                        // Missing args become an empty array, so a string without format
                        // placeholders still resolves.
                        notificationTitle = getString(res, *(notification.titleLocalizationArgs ?: arrayOf()))
                }

                // If the localized title could be resolved we can send a (custom) notification
                if (notificationTitle != null)
                    showNotification(getString(R.string.app_name), notificationTitle!!, remoteMessage.data)
            } else {
                // FCM payload
                val remoteSmartNotificationHeader = remoteMessage.data["androidNotificationHeader"]?.let {
                    // Malformed header JSON is logged and treated as absent, so no notification is
                    // shown and only the registration below can still run.
                    try {
                        Gson().fromJson(it, TypeToken.get(RemoteSmartNotificationHeader::class.java))
                    } catch (e: Exception) {
                        Timber.e("Failed to convert JSON String to RemoteSmartNotificationHeader: $it")
                        null
                    }
                }

                remoteSmartNotificationHeader?.let {
                    val res = resources.getIdentifier(it.bodyLocalizationKey, "string", packageName)
                    // Body args arrive as a list and are spread as varargs into the format string;
                    // a null list gives no args.
                    if (res != 0) notificationBody = getString(res, *(it.bodyLocalizationArgs ?: emptyList()).toTypedArray())
                }

                notificationBody?.let {
                    showNotification(getString(R.string.app_name), it, remoteMessage.data)
                }
            }
        }

        /*
         * Registers the smart notification carried by the message.
         *
         * The payload is included inside message.data.inboundNotification.<JSON>
         *
         * */
        val inboundNotification = remoteMessage.data["inboundNotification"]
        // This check runs for every message, including SFMC pushes and messages that showed
        // nothing.
        if (inboundNotification != null) {
            // The subscription is not kept, and errors are only logged.
            registerSmartNotificationUseCase.registerFromJson(inboundNotification)
                .subscribeBy(onError = { Timber.e(it) })
        }
    }

    override fun onNewToken(refreshedToken: String) {
        // The token is stored under notification_token_to_send before the send use case is
        // subscribed; that use case's errors are only logged.
        Timber.d("FCM # New FCM Token received: $refreshedToken")
        // Just store the token here.
        GSGenericPrefHelper.writeToPref(refreshedToken, "notification_token_to_send")
        // Send the token to the server if necessary
        sendFcmTokenUseCase().subscribeBy(onError = { Timber.e(it) })
    }

    companion object {
        /**
         * The single notification id shared by every call to showNotification.
         */
        const val DEFAULT_ID = 0
    }
}
