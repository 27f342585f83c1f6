package com.norvavo.android.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

/** Small helpers shared by the watchers and notifications. */
public class Utils {

    /** Unregistering a receiver that isn't registered does nothing. */
    public static void unregisterReceiver(Context context, BroadcastReceiver receiver) {
        try {
            context.unregisterReceiver(receiver);
        } catch (IllegalArgumentException ignored) {
        }
    }

    public static void registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter);
    }

    /** The host app's icon, shown in the SDK's notifications. */
    public static int getNotificationIcon(Context context) {
        return context.getApplicationInfo().icon;
    }
}
