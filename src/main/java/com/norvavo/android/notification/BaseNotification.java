/*
 * Base for the app's notifications. A subclass supplies the notification, its id, its intent
 * filter and whether it is still in progress. register() posts the notification under that id,
 * unregisters this receiver, and registers it again only while isInProgress() is true. The
 * context, appInfo and notificationManager fields must be set before register() is called.
 */
package com.norvavo.android.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.norvavo.android.common.AppInfo;
import com.norvavo.android.util.Utils;

public abstract class BaseNotification extends BroadcastReceiver {
    public Context context;
    public AppInfo appInfo;
    public NotificationManager notificationManager;

    public abstract Notification buildNotification();
    public abstract int getNotificationId();
    public abstract IntentFilter createIntentFilter();
    public abstract boolean isInProgress();

    public final void register() {
        notificationManager.notify(getNotificationId(), buildNotification());
        Utils.unregisterReceiver(context, this);
        if (isInProgress()) {
            Utils.registerReceiver(context, this, createIntentFilter());
        }
    }

    /**
     * Does nothing by default, so a subclass that registers a filter overrides this to act on the
     * broadcast.
     */
    @Override
    public void onReceive(Context context, Intent intent) {

    }
}
