package com.zensavo.dralalor.activities.configuration;

import android.widget.Toast;

import com.zensavo.dralalor.communication.actiondispatcher.ZeroConfActionsDispatcher;
import com.zensavo.dralalor.utils.WifiUtils;
import com.zensavo.aspitefal.R;

import java.util.Locale;

/**
 * Runnable for the zeroconf launch and the wifi checks of RobotConnectionActivity.
 */
public final class WifiCheckRunnable implements Runnable {
    /**
     * Task to run: 0 launches zeroconf, 1 posts the ssid check on the ui thread,
     * any other value runs the ssid check.
     */
    public final int task;

    /**
     * RobotConnectionActivity reference.
     */
    public final RobotConnectionActivity activity;

    /**
     * Constructor.
     *
     * @param ma   app activity
     * @param task task to run
     */
    public WifiCheckRunnable(final RobotConnectionActivity ma, final int task) {
        this.task = task;
        this.activity = ma;
    }

    @Override
    public final void run() {
        final RobotConnectionActivity activity = this.activity;
        // Task 1 only posts task 2 to the UI thread, because Toasts must be shown from the UI
        // thread.
        switch (task) {
            case 0: {
                final ZeroConfActionsDispatcher dispatcher = activity.zeroConfDispatcher;
                final String wifiName = WifiUtils.getCurrentSsid(activity);
                // Runs zeroconf for 30000 ms; the flag is true when no SSID is known or the SSID,
                // quoted and lowercased, does not start with "branerex".
                dispatcher.launchZeroConf(30000, wifiName == null || !wifiName.toLowerCase(Locale.getDefault()).startsWith("\"branerex"), true);
                return;
            }
            case 1: {
                int initialStep = RobotConnectionActivity.INITIAL_STEP;
                activity.runOnUiThread(new WifiCheckRunnable(activity, 2));
                return;
            }
            default: {
                int initialStep = RobotConnectionActivity.INITIAL_STEP;
                final String ssid = WifiUtils.getCurrentSsid(activity);
                // Warns when no SSID can be read, or when the phone is already on a robot network;
                // otherwise shows nothing.
                if (ssid == null) {
                    Toast.makeText(activity, activity.getString(R.string.multi_device_search_child_warning_no_ssid_toast_title),
                            Toast.LENGTH_LONG).show();
                } else if (WifiUtils.isBranerexSsid(ssid)) {
                    Toast.makeText(activity,
                            activity.getString(R.string.multi_device_search_child_warning_branerex_ssid_toast_title), Toast.LENGTH_LONG)
                            .show();
                }
                return;
            }
        }
    }
}
