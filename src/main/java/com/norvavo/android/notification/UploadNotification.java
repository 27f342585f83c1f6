/*
 * Shows upload progress as a percentage of the uploaded and total counters, with a progress bar
 * and no tap action. Callers set the counters and call register() to repost. Once the percentage
 * reaches 100, isInProgress() turns false, so register() no longer keeps the receiver. reset()
 * cancels the notification, drops the receiver and zeroes both counters.
 */
package com.norvavo.android.notification;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.norvavo.android.util.Utils;
import com.zensavo.aspitefal.R;

public class UploadNotification extends BaseNotification {
    static final int NOTIFICATION_ID = 13371337;

    /**
     * Count of work done so far; it is compared with total to give the percentage.
     */
    public int uploaded;
    public int total;

    @Override
    public final Notification buildNotification() {
        final String text = context.getString(R.string.applause_notification_upload) + " " + getProgressPercent() + "%";
        Notification.Builder builder = new Notification.Builder(context)
                .setSmallIcon(Utils.getNotificationIcon(context))
                .setContentIntent(null)
                .setContentTitle(appInfo.getAppName())
                .setContentText(text)
                .setTicker(text)
                .setProgress(100, getProgressPercent(), false);
        return builder.getNotification();
    }

    @Override
    public final int getNotificationId() {
        return NOTIFICATION_ID;
    }

    @Override
    public final IntentFilter createIntentFilter() {
        return null;
    }

    @Override
    public final boolean isInProgress() {
        // Only 100 or more counts as finished. For example, 999 of 1000 truncates to 99 and stays
        // in progress.
        return getProgressPercent() < 100;
    }

    public final int getProgressPercent() {
        int progress = 0;
        // Returns 0 until both counters are non-zero, which also avoids dividing by a zero total.
        if (total != 0 && uploaded != 0) {
            // The float ratio is truncated. For example, 3 of 8 gives 37.5, which becomes 37. An
            // uploaded count above total gives more than 100.
            progress = (int) ((float) uploaded / total * 100);
        }
        return progress;
    }

    public final void reset() {
        notificationManager.cancel(NOTIFICATION_ID);
        Utils.unregisterReceiver(context, this);
        // Both counters go back to 0, so getProgressPercent() reports 0 until they are set again.
        total = uploaded = 0;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        notificationManager.cancel(NOTIFICATION_ID);
    }
}
