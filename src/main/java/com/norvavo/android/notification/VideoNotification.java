/*
 * Shows an ongoing video-recording notification with a chronometer and save and cancel actions,
 * and stops the recording when one of its broadcasts arrives. A tap or the save action broadcasts
 * FINISH_ACTION, while the cancel action or dismissing the notification broadcasts CANCEL_ACTION,
 * each with the package name as category. createIntentFilter() accepts both actions under that
 * category. The receiver stays registered only while recordingSession.recording is true, and each
 * received intent goes to recordingSession.stopRecording with its action.
 */
package com.norvavo.android.notification;

import app.naming.StringMathUtils;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.norvavo.android.report.video.RecordingSession;
import com.norvavo.android.util.Utils;
import com.zensavo.aspitefal.R;

@TargetApi(21)
public class VideoNotification extends BaseNotification {
    /**
     * The two action strings must match between the PendingIntents built below and
     * createIntentFilter().
     */
    public static final String FINISH_ACTION = StringMathUtils.concatTwoStrings("VideoNotification", "/FINISH_ACTION");
    public static final String CANCEL_ACTION = StringMathUtils.concatTwoStrings("VideoNotification", "/CANCEL_ACTION");
    /**
     * A fixed id, so NotificationPlugin can cancel this notification by it.
     */
    static final int NOTIFICATION_ID = 64115672;

    public RecordingSession recordingSession;

    @Override
    public final Notification buildNotification() {
        final String text = context.getString(R.string.applause_notification_text_stop_video);
        // With setUsesChronometer, the time shown counts from the value passed to setWhen, here
        // recordingSession.stopTime. Request code 0 goes with FINISH_ACTION and 1 with
        // CANCEL_ACTION, both here and in the two actions. With FLAG_UPDATE_CURRENT, each pair
        // shares one PendingIntent that is updated rather than duplicated.
        Notification.Builder builder = new Notification.Builder(context)
                .setSmallIcon(Utils.getNotificationIcon(context))
                .setContentIntent(PendingIntent.getBroadcast(context, 0, new Intent(FINISH_ACTION).addCategory(context.getPackageName()), PendingIntent.FLAG_UPDATE_CURRENT))
                .setContentTitle(appInfo.getAppName())
                .setContentText(text)
                .setTicker(text)
                .setWhen(recordingSession.stopTime)
                .setDeleteIntent(PendingIntent.getBroadcast(context, 1, new Intent(CANCEL_ACTION).addCategory(context.getPackageName()), PendingIntent.FLAG_UPDATE_CURRENT))
                .setUsesChronometer(true);
        builder.addAction(R.drawable.applause_video_save_action,
                context.getString(R.string.applause_notification_video_save_action),
                PendingIntent.getBroadcast(context, 0, new Intent(FINISH_ACTION).addCategory(context.getPackageName()), PendingIntent.FLAG_UPDATE_CURRENT));
        builder.addAction(R.drawable.applause_video_cancel_action,
                context.getString(R.string.applause_notification_video_cancel_action),
                PendingIntent.getBroadcast(context, 1, new Intent(CANCEL_ACTION).addCategory(context.getPackageName()), PendingIntent.FLAG_UPDATE_CURRENT));
        return builder.build();
    }

    @Override
    public final int getNotificationId() {
        return NOTIFICATION_ID;
    }

    @Override
    public final IntentFilter createIntentFilter() {
        final IntentFilter intentFilter = new IntentFilter(FINISH_ACTION);
        intentFilter.addAction(CANCEL_ACTION);
        // Without this category, the filter would not match the intents above, since each intent
        // carries the package name as a category.
        intentFilter.addCategory(context.getPackageName());
        return intentFilter;
    }

    @Override
    public final boolean isInProgress() {
        return recordingSession.recording;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Both accepted actions end up here, so the intent is passed whole for stopRecording to
        // read its action.
        recordingSession.stopRecording(intent);
    }
}
