/*
 * Performs the step after a successful pairing as an Rx Action. Variant 0 closes a
 * RobotConnectionActivity and starts WelcomeActivity through its deep link launcher. Any other
 * variant expects a WelcomeActivity; it marks the first-launch appliance selection as done and
 * writes the paired flag and the install time to preferences.
 */
package com.zensavo.dralalor.activities.configuration;

import android.app.Activity;

import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper;
import com.zensavo.dralalor.theme.AbsDralalorThemeActivity;

import io.reactivex.functions.Action;

import java.util.Calendar;

/**
 * Action run once pairing succeeded: either leaves the connection screen for the welcome screen,
 * or stores the paired state and the install date.
 */
public final class ConnectionSuccessAction implements Action {
    public final int variant;
    public final AbsDralalorThemeActivity activity;

    public ConnectionSuccessAction(AbsDralalorThemeActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final void run() {
        AbsDralalorThemeActivity activity = this.activity;
        switch (variant) {
            case 0: {
                int initialStep = RobotConnectionActivity.INITIAL_STEP;
                Activity robotConnectionActivity = (RobotConnectionActivity) activity;
                // The activity is finished first and is then used only as the context for
                // launching the welcome screen.
                robotConnectionActivity.finish();
                int initMarker = WelcomeActivity.INIT_MARKER;
                WelcomeActivity.Companion.launchWithDeepLink(robotConnectionActivity, true, null);
                return;
            }
            default:
                ((WelcomeActivity) activity).getApplianceSelectionPrefHelper().markFirstLaunchSelectionDone();
                GSGenericPrefHelper.writeToPref(Boolean.TRUE, "robot_alredy_paired");
                // Stores the current wall-clock time, in milliseconds since the epoch, under the
                // install date key.
                GSGenericPrefHelper.writeToPref(Calendar.getInstance().getTimeInMillis(), "install_date_in_millis");
                return;
        }
    }
}
