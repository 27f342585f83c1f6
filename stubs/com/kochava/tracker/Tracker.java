// Stand-in for com.kochava.tracker.Tracker (Kochava attribution SDK, not served by the registry).
// An attribution service is not rebuilt: this keeps the app's GUID and hands deep links back
// unresolved (their destination is the link itself), so the app's start and routing run.
package com.kochava.tracker;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.kochava.tracker.deeplinks.DeeplinkApi;
import com.kochava.tracker.deeplinks.ProcessedDeeplinkListener;

public final class Tracker {
    private static final Tracker INSTANCE = new Tracker();
    private volatile String appGuid;

    private Tracker() {
    }

    public static Tracker getInstance() {
        return INSTANCE;
    }

    public void startWithAppGuid(Context context, String appGuid) {
        this.appGuid = appGuid;
    }

    /** The listener is told on the main thread, as the SDK does. */
    public void processDeeplink(final String path, final ProcessedDeeplinkListener listener) {
        final String destination = path == null ? "" : path;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onProcessedDeeplink(new DeeplinkApi() {
                    @Override
                    public String getDestination() {
                        return destination;
                    }
                });
            }
        });
    }
}
