/*
 * Drives the notifications from plugin lifecycle callbacks through the shared Notifier. Login,
 * start, pause and resume repost the report notification. Start also cancels the video
 * notification and drops its receiver, while pause posts it. Stop cancels the report notification,
 * drops its receiver and resets the upload notification. The notifier field must be set before any
 * callback runs.
 */
package com.norvavo.android.notification;

import com.norvavo.android.Plugin;
import com.norvavo.android.protocol.login.LoginResponse;
import com.norvavo.android.util.Utils;

public class NotificationPlugin extends Plugin.SimplePluginImpl {
    public Notifier notifier;

    @Override
    public final void onLogin(LoginResponse loginResponse) {
        notifier.reportNotification.register();
    }

    @Override
    public final void onStart() {
        notifier.reportNotification.register();

        final VideoNotification notification = notifier.videoNotification;
        notification.notificationManager.cancel(VideoNotification.NOTIFICATION_ID);
        Utils.unregisterReceiver(notification.context, notification);
    }

    @Override
    public final void onPause() {
        notifier.reportNotification.register();
        // Through register(), the video receiver stays registered only while
        // recordingSession.recording is true.
        notifier.videoNotification.register();
    }

    @Override
    public final void onResume() {
        notifier.reportNotification.register();
    }

    @Override
    public final void onStop() {
        // Cancelling by id removes the posted notification, but the report receiver must be
        // unregistered separately, since cancel does not touch it.
        final Notifier notifier = this.notifier;
        final ReportNotification notification = notifier.reportNotification;
        notification.notificationManager.cancel(ReportNotification.NOTIFICATION_ID);
        Utils.unregisterReceiver(notification.context, notification);

        notifier.uploadNotification.reset();
    }
}
