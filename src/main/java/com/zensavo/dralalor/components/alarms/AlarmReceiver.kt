/*
 * Turns an alarm broadcast into a status-bar notification that opens the splash screen when
 * tapped. onReceive reads the alert type from the extras and makes sure the general channel
 * exists. For the three known AlarmUtil.AlarmType values it builds a title naming the robot and a
 * message chosen by type. Both texts also go as extras on the launch intent, so the opened screen
 * can read them. Other type values, and broadcasts without extras, post nothing.
 */
package com.zensavo.dralalor.components.alarms

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.zensavo.dralalor.helpers.valueshelper.GSApplicationPrefHelper
import com.zensavo.dralalor.splashscreen.SplashscreenActivity
import com.zensavo.aspitefal.R

/**
 * Display an alarm notification.
 * Identify alarm by the argument ARGUMENT_ALERT_TYPE
 */
class AlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Without extras nothing is posted and the channel is not created.
        val intentExtras = intent.extras ?: return

        // Create channel
        val notificationManager = context.applicationContext.getSystemService(
            Context.NOTIFICATION_SERVICE
        ) as NotificationManager
        val notificationChannelId: String = context.getString(R.string.notification_general_channel_id)
        var notificationChannel = NotificationChannel(
            notificationChannelId,
            context.getString(R.string.general_notification_channel_settings_label_android),
            NotificationManager.IMPORTANCE_DEFAULT
        )
        // Android 8 and later need the channel before notify; creating one again with the same id
        // does not add a second channel.
        notificationManager.createNotificationChannel(notificationChannel)

        // Get type of notification
        val alertType = intentExtras.getInt(AlarmUtil.ARGUMENT_ALERT_TYPE)
        // getInt yields 0 when the key is absent, so an intent that has extras but no alert type
        // is treated as SCHEDULE_ALERT (value 0).
        if (alertType == AlarmUtil.AlarmType.UNKNOWN.value
            || alertType == AlarmUtil.AlarmType.SCHEDULE_ALERT.value
            || alertType == AlarmUtil.AlarmType.SUGGESTED_NO_GO_ZONE_AVAILABLE.value
        ) {
            val alarmType = AlarmUtil.AlarmType.entries.firstOrNull { type -> type.value == alertType }
                ?: AlarmUtil.AlarmType.UNKNOWN

            // Build the notification text.
            val robotNameValue: String? = GSApplicationPrefHelper.getRobotName()
            // A missing stored name falls back to the default; the title names the robot for every
            // type, but the message names it only for SCHEDULE_ALERT.
            val robotName = robotNameValue ?: context.getString(R.string.robot_default_name)
            val notificationTitle =
                context.getString(R.string.schedules_notification_pre_remind_title, robotName)
            val notificationMessage = when (alarmType) {
                AlarmUtil.AlarmType.SCHEDULE_ALERT -> context.getString(
                    R.string.schedules_notification_pre_remind_mesage,
                    robotName
                )
                AlarmUtil.AlarmType.UNKNOWN,
                AlarmUtil.AlarmType.SUGGESTED_NO_GO_ZONE_AVAILABLE -> context.getString(R.string.board_notification_sensors_message)
            }

            // Open the app when the notification is tapped.
            val contentIntent = PendingIntent.getActivity(
                context.applicationContext,
                System.currentTimeMillis().toInt(),
                Intent(context, SplashscreenActivity::class.java).apply {
                    // The request code taken from the current time keeps this PendingIntent's
                    // extras from overwriting those of one created at a different millisecond.
                    putExtra("ARGUMENT_NOTIFICATION_TITLE", notificationTitle)
                    putExtra(
                        "ARGUMENT_NOTIFICATION_CONTENT",
                        notificationMessage
                    )
                },
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )

            val notificationStyle =
                NotificationCompat.BigTextStyle().setBigContentTitle(notificationTitle)
                    .bigText(notificationMessage)

            val builder = NotificationCompat.Builder(context, notificationChannelId).apply {
                setStyle(notificationStyle)
                setContentTitle(notificationTitle)
                setContentText(notificationMessage)
                setSmallIcon(R.drawable.ic_robot_notification)
                setContentIntent(contentIntent)
                setOngoing(false)
                setAutoCancel(true)
            }

            // Display the notification
            builder.build()
            // Id 0 is reused for every alert, so a new notification replaces the one still shown
            // instead of stacking beside it.
            notificationManager.notify(0, builder.build())
        } else {
            return
        }
    }
}
