/*
 * Builds SDK push notifications and handles clicks on in-app message URLs. Each of these tracks a
 * campaign event through the use case's event collector, but only when a utm_campaign value is
 * present. Push notifications use the default channel and builder, and a tap goes through the SDK
 * analytics redirect to the splash screen.
 */
package com.zensavo.dralalor.sfmc.usecase

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import com.zensavo.dralalor.smfc.dictionary.SfmcAnalyticsDictionary.SfmcNotificationGsEvent
import com.zensavo.dralalor.smfc.dictionary.SfmcAnalyticsDictionary.SfmcNotificationType
import com.zensavo.dralalor.splashscreen.SplashscreenActivity
import com.zensavo.aspitefal.R
import com.salesforce.marketingcloud.UrlHandler
import com.salesforce.marketingcloud.notifications.NotificationManager
import com.salesforce.marketingcloud.notifications.NotificationMessage
import timber.log.Timber

/**
 * FLAG_UPDATE_CURRENT lets a matching pending intent take the newest extras. FLAG_IMMUTABLE stops
 * receivers from changing the wrapped intent.
 */
private const val PENDING_INTENT_FLAGS = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE

class SfmcNotificationHandler(private val impl: InitSfmcUseCaseImpl) : NotificationManager.NotificationBuilder, UrlHandler {

    override fun setupNotificationBuilder(context: Context, message: NotificationMessage): NotificationCompat.Builder {
        val campaignId = message.payload?.get("utm_campaign")
        Timber.d("SFMC # Push notif received with utm_campaign=\"$campaignId\".")

        campaignId?.let {
            // A missing _r value becomes an empty string for push events, whereas in-app events
            // send null as the reason.
            val reason = message.payload?.get("_r") ?: ""
            val event = SfmcNotificationGsEvent(SfmcNotificationType.PUSH, campaignId, reason)
            impl.eventCollector.track(event)
        }

        val channel = NotificationManager.createDefaultNotificationChannel(context)

        val builder = NotificationManager.getDefaultNotificationBuilder(
            context, message, channel, R.drawable.ic_robot_notification
        )

        // Opens SplashscreenActivity with the notification url, routed through the SFMC analytics redirect.
        val url = message.url
        val redirectIntent = Intent(context, SplashscreenActivity::class.java)
        // A null or empty url leaves the intent without data, so the splash screen opens with no
        // link.
        url?.let {
            if (url.isNotEmpty()) {
                redirectIntent.data = Uri.parse(url)
            }
        }
        val pending = PendingIntent.getActivity(context, 1, redirectIntent, PENDING_INTENT_FLAGS)
        // The plain splash-screen intent is wrapped by the SDK redirect, and the result becomes
        // the tap action.
        builder.setContentIntent(NotificationManager.redirectIntentForAnalytics(context, pending, message, true))
        return builder

    }

    override fun handleUrl(context: Context, url: String, id: String): PendingIntent? {
        val uri = Uri.parse(url)
        Timber.d("SFMC # In-app message clicked with url=\"$url\"")
        // Reads the campaign from the url query; for example, a query containing
        // utm_campaign=spring yields spring, and a url without it tracks nothing.
        val campaignId = uri.getQueryParameter("utm_campaign")

        campaignId?.let {
            val event = SfmcNotificationGsEvent(SfmcNotificationType.IN_APP, it, null)
            impl.eventCollector.track(event)
        }

        // Opens the url with a generic view intent instead of the splash screen; the SDK receives
        // this pending intent for the click.
        return PendingIntent.getActivity(context, 0, Intent(Intent.ACTION_VIEW, Uri.parse(url)), PENDING_INTENT_FLAGS)
    }
}
