package com.norvavo.android.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

/** Small helpers shared by the watchers and notifications. */
public class Utils {

    /** Unregistering a receiver that isn't registered does nothing. */
    public static void unregisterReceiver(Context context, BroadcastReceiver receiver) {
        try {
            context.unregisterReceiver(receiver);
        } catch (IllegalArgumentException ignored) {
        }
    }

    /** The notifications' own actions come only from this app's PendingIntents. */
    public static void registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /** The host app's icon, shown in the SDK's notifications. */
    public static int getNotificationIcon(Context context) {
        return context.getApplicationInfo().icon;
    }
}
