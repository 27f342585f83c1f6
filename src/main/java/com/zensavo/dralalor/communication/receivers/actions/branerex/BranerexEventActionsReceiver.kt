/*
 * Listens on the local broadcast bus for three activity-log actions and turns each launch or
 * enable into a delayed BranerexActionRunnable posted on a Handler. scheduleCheck and release both
 * remove the queued runnable before anything else, so at most one is pending. The init block fills
 * activityLogIds once from string resource names, and RobotGetEventsCallback later reads that list
 * and the receiver's context.
 */
package com.zensavo.dralalor.communication.receivers.actions.branerex

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zensavo.dralalor.R
import com.zensavo.dralalor.communication.receivers.actions.AbsActionsReceiver
import com.zensavo.dralalor.communication.receivers.dictionary.ActivityLogsDictionary

/**
 * Receives the activity-log actions and schedules BranerexActionRunnable checks, keeping at most one
 * check pending.
 */
class BranerexEventActionsReceiver(context: Context) : AbsActionsReceiver(context) {
    // Variables
    private var handler: Handler? = null
    /**
     * Kept so the queued runnable can be removed from the same handler it was posted on.
     */
    private var checkTask: BranerexActionRunnable? = null
    /**
     * Changed only by handleIntent; disable clears it but leaves an already-posted check queued.
     */
    var activityLogsEnabled = false

    internal val activityLogIds: MutableList<Int>? = mutableListOf<Int>()

    override fun release() {
        super.release()
        handler?.apply {
            checkTask?.let {
                removeCallbacks(it)
            }
        }
        checkTask = null
        handler = null
    }

    init {
        // Walks the R.string fields by reflection. For each name starting with ALS, that text is
        // replaced by NLC and the rest is parsed as an Int. Names that don't parse are skipped by
        // the empty catch.
        for (field in R.string::class.java.fields) {
            if (field.name.startsWith(ALS)) {
                try {
                    // Try to convert id type
                    activityLogIds?.add(field.name.replace(ALS, NLC).toInt())
                } catch (e: NumberFormatException) {
                }
            }
        }
    }

    override fun registerReceiver(receiver: BroadcastReceiver) {
        // Register to activity logs actions
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, IntentFilter().apply {
            addAction(ActivityLogsDictionary.Actions.LAUNCH_CHECK_ACTIVITY_LOGS.key)
            addAction(ActivityLogsDictionary.Actions.ENABLE_CHECK_ACTIVITY_LOGS.key)
            addAction(ActivityLogsDictionary.Actions.DISABLE_CHECK_ACTIVITY_LOGS.key)
        })
    }

    override fun handleIntent(intentReceived: Intent) {
        val action = intentReceived.action
        when {
            action == ActivityLogsDictionary.Actions.LAUNCH_CHECK_ACTIVITY_LOGS.key -> {
                scheduleCheck(true)
            }
            action == ActivityLogsDictionary.Actions.ENABLE_CHECK_ACTIVITY_LOGS.key -> {
                activityLogsEnabled = true
                scheduleCheck(true)
            }
            action == ActivityLogsDictionary.Actions.DISABLE_CHECK_ACTIVITY_LOGS.key -> {
                activityLogsEnabled = false
            }
        }
    }

    fun scheduleCheck(immediately: Boolean) {
        handler?.apply {
            checkTask?.let {
                removeCallbacks(it)
            }
        }
        checkTask = null
        handler = null
        // A new runnable replaces the old one each time, so several launch actions in a row leave
        // one check. It runs 500 ms after the last call when immediately is true and 10000 ms
        // after it otherwise.
        checkTask = BranerexActionRunnable(this@BranerexEventActionsReceiver, 0)
        // The no-argument Handler binds to the calling thread's Looper.
        handler = Handler()
        checkTask?.let {
            if (immediately) {
                handler?.postDelayed(it, 500)
            } else {
                handler?.postDelayed(it, 10000)
            }
        }
    }

    companion object {
        const val ALS = "activity_logs_"
        const val NLC = ""
    }
}
