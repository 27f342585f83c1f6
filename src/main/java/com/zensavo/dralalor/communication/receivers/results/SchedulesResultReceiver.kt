/*
 * Listens for schedule result broadcasts and forwards each payload to resultInterface.
 * registerReceiver subscribes the given receiver to six result actions through
 * LocalBroadcastManager. onIntentReceived then matches the intent's action and reads the extra
 * stored under that same action key, so a sender must put its payload under the action name.
 * Nothing is delivered while resultInterface is null.
 */
package com.zensavo.dralalor.communication.receivers.results

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zensavo.dralalor.beans.branerex_local.LocalScheduleTask
import com.zensavo.dralalor.communication.receivers.dictionary.SchedulesDictionary
import com.zensavo.dralalor.interfaces.results.SchedulesResultInterface

class SchedulesResultReceiver(context: Context) : AbsResultsReceiver(context) {

    /**
     * Nullable and mutable: it should be set before results arrive, because a result that comes in
     * while it is null is dropped without error; setting it back to null stops the forwarding.
     */
    var resultInterface: SchedulesResultInterface? = null

    /**
     * Registration goes through the in-process LocalBroadcastManager, so only broadcasts sent with
     * LocalBroadcastManager inside this app reach the receiver, not system-wide ones.
     */
    override fun registerReceiver(receiver: BroadcastReceiver) {
        val intentFilter = IntentFilter()
        intentFilter.addAction(SchedulesDictionary.Results.SCHEDULE_CREATE_OR_UPDATE.key)
        intentFilter.addAction(SchedulesDictionary.Results.SCHEDULE_DELETE.key)
        intentFilter.addAction(SchedulesDictionary.Results.SCHEDULE_ENABLE.key)
        intentFilter.addAction(SchedulesDictionary.Results.SCHEDULE_DISABLE.key)
        intentFilter.addAction(SchedulesDictionary.Results.SCHEDULE_GET_LIST.key)
        intentFilter.addAction(SchedulesDictionary.Results.SCHEDULE_GET_SCHEDULE_QUANTITY.key)
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, intentFilter)
    }

    /**
     * Actions are checked in order and each branch reads its extra under the same key as the
     * action; an action outside the six registered ones matches no branch and is ignored.
     */
    override fun onIntentReceived(intentReceived: Intent) {
        if (intentReceived.action == SchedulesDictionary.Results.SCHEDULE_CREATE_OR_UPDATE.key) {
            resultInterface?.onScheduleDeleted(
                intentReceived.getParcelableExtra<LocalScheduleTask>(SchedulesDictionary.Results.SCHEDULE_CREATE_OR_UPDATE.key)
            )
        } else if (intentReceived.action == SchedulesDictionary.Results.SCHEDULE_DELETE.key) {
            // If the boolean extra is missing, getBooleanExtra falls back to false, so the
            // callback cannot tell a missing value from an explicit false.
            resultInterface?.onSchedulesEnabledChanged(
                intentReceived.getBooleanExtra(
                    SchedulesDictionary.Results.SCHEDULE_DELETE.key, false
                )
            )
        } else if (intentReceived.action == SchedulesDictionary.Results.SCHEDULE_ENABLE.key) {
            resultInterface?.onScheduleAdded(
                intentReceived.getParcelableExtra<LocalScheduleTask>(SchedulesDictionary.Results.SCHEDULE_ENABLE.key)
            )
        } else if (intentReceived.action == SchedulesDictionary.Results.SCHEDULE_DISABLE.key) {
            resultInterface?.onScheduleUpdated(
                intentReceived.getParcelableExtra<LocalScheduleTask>(SchedulesDictionary.Results.SCHEDULE_DISABLE.key)
            )
        } else if (intentReceived.action == SchedulesDictionary.Results.SCHEDULE_GET_LIST.key) {
            // The list is read only when an extra exists under the key; otherwise null is
            // forwarded rather than an empty list, so the callback must handle null.
            resultInterface?.onSchedulesReceived(
                if (intentReceived.hasExtra(SchedulesDictionary.Results.SCHEDULE_GET_LIST.key))
                    intentReceived.getParcelableArrayListExtra<LocalScheduleTask>(SchedulesDictionary.Results.SCHEDULE_GET_LIST.key)
                else null
            )
        } else if (intentReceived.action == SchedulesDictionary.Results.SCHEDULE_GET_SCHEDULE_QUANTITY.key) {
            // If the int extra is missing, 0 is forwarded, which looks the same as a real count of
            // zero.
            resultInterface?.onScheduleIndexChanged(
                intentReceived.getIntExtra(
                    SchedulesDictionary.Results.SCHEDULE_GET_SCHEDULE_QUANTITY.key,
                    0
                )
            )
        }
    }
}
