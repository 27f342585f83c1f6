// Stand-in for Salesforce Marketing Cloud's notification classes (not served): the default channel
// and builder are plain NotificationCompat ones; the analytics redirect hands the intent back as it is.
package com.salesforce.marketingcloud.notifications

import android.app.NotificationChannel
import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat

class NotificationMessage(val payload: Map<String, String>?, val url: String?, val alert: String = "", val title: String? = null)

class NotificationCustomizationOptions private constructor(val builder: NotificationManager.NotificationBuilder) {
    companion object {
        @JvmStatic
        fun create(builder: NotificationManager.NotificationBuilder) = NotificationCustomizationOptions(builder)
    }
}

object NotificationManager {

    const val DEFAULT_CHANNEL_ID = "com.salesforce.marketingcloud.DEFAULT_CHANNEL"

    interface NotificationBuilder {
        fun setupNotificationBuilder(context: Context, message: NotificationMessage): NotificationCompat.Builder
    }

    @JvmStatic
    fun createDefaultNotificationChannel(context: Context): String {
        val manager = context.getSystemService(android.app.NotificationManager::class.java)
        manager?.createNotificationChannel(NotificationChannel(DEFAULT_CHANNEL_ID, "Marketing", android.app.NotificationManager.IMPORTANCE_DEFAULT))
        return DEFAULT_CHANNEL_ID
    }

    @JvmStatic
    fun getDefaultNotificationBuilder(context: Context, message: NotificationMessage, channelId: String, smallIcon: Int): NotificationCompat.Builder =
        NotificationCompat.Builder(context, channelId)
            .setSmallIcon(smallIcon)
            .setContentTitle(message.title)
            .setContentText(message.alert)
            .setAutoCancel(true)

    @JvmStatic
    fun redirectIntentForAnalytics(context: Context, pendingIntent: PendingIntent, message: NotificationMessage, autoCancel: Boolean): PendingIntent = pendingIntent
}
