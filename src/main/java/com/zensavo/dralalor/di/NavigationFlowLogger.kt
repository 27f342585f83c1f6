/*
 * Implements NavigationFlowListener to log each started flow as "FROM <activity> TO <uri>"; flow
 * ends are ignored.
 */
package com.zensavo.dralalor.di

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zensavo.modnavigation.service.NavigationFlowListener

/**
 * Logs every started navigation flow to Crashlytics.
 */
class NavigationFlowLogger : NavigationFlowListener {
    /**
     * Crashlytics attaches these log lines to the next crash report.
     */
    override fun onFlowStarted(fromActivity: String, navigationUri: String) {
        FirebaseCrashlytics.getInstance().log("FROM $fromActivity TO $navigationUri")
    }
    override fun onFlowEnded(fromActivity: String, navigationUri: String) {}
}
