/*
 * Posts a persistent notification whose tap broadcasts REPORT_ACTION with the app's package name
 * as category, and handles that broadcast by opening one of the report dialogs.
 * buildNotification() and createIntentFilter() use the same action and category, so the tap
 * reaches this receiver. isInProgress() is always true, so every register() leaves the receiver
 * registered.
 */
package com.norvavo.android.notification;

import app.naming.StringMathUtils;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.norvavo.android.config.Configuration;
import com.norvavo.android.dialog.report.ReportDialogWrapper;
import com.norvavo.android.util.Utils;
import com.zensavo.aspitefal.R;

public class ReportNotification extends BaseNotification {
    /**
     * This one action string is shared by the notification's intent and the receiver's filter;
     * both sides must use this constant to match.
     */
    public static final String REPORT_ACTION = StringMathUtils.concatTwoStrings("ReportNotification", "/REPORT");
    /**
     * A fixed id, so each register() replaces the earlier report notification, and
     * NotificationPlugin can cancel it by this id.
     */
    static final int NOTIFICATION_ID = 411567;

    public Configuration configuration;
    public ReportDialogWrapper dialogWrapper;

    @Override
    public final Notification buildNotification() {
        final String text = context.getString(R.string.applause_notification_text_report_with_feedback);
        final Notification.Builder builder = new Notification.Builder(context);
        builder.setSmallIcon(Utils.getNotificationIcon(context));
        Intent intent = new Intent(REPORT_ACTION);
        // The package name as a category means only filters that list the same category, such as
        // createIntentFilter(), match the tap.
        intent.addCategory(context.getPackageName());
        // Request code 0 and flags 0 tie the tap to this one broadcast.
        builder.setContentIntent(PendingIntent.getBroadcast(context, 0, intent, 0));
        builder.setContentTitle(appInfo.getAppName());
        builder.setContentText(text);
        builder.setTicker(text);
        return builder.getNotification();
    }

    @Override
    public final int getNotificationId() {
        return NOTIFICATION_ID;
    }

    @Override
    public final IntentFilter createIntentFilter() {
        final String categoryName = context.getPackageName();
        final IntentFilter intentFilter = new IntentFilter(REPORT_ACTION);
        intentFilter.addCategory(categoryName);
        return intentFilter;
    }

    @Override
    public final boolean isInProgress() {
        return true;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Opens the report dialog that is currently available
        final ReportDialogWrapper wrapper = dialogWrapper;
        // Prefers the secondary dialog when it has a non-empty name and is ready. Otherwise it
        // uses the primary, which must meet the same two conditions.
        if (!TextUtils.isEmpty(wrapper.secondary.name) && wrapper.secondary.isReady()) {
            wrapper.launcher.showSecondary();
        } else {
            if (TextUtils.isEmpty(wrapper.primary.name) || !wrapper.primary.isReady()) {
                throw null;
            }
            wrapper.launcher.showPrimary();
        }
    }
}
