package com.zensavo.dralalor.maintenance.communication

import android.content.Context
import android.content.Intent
import com.zensavo.dralalor.communication.actiondispatcher.AbsActionsDipatcher

/**
 * All behaviour comes from AbsActionsDipatcher; this type only gives maintenance its own
 * dispatcher.
 */
class MaintenanceActionsDispatcher(context: Context) : AbsActionsDipatcher(context) {

    /** Asks the robot for the accessories' cleaning and replacement history. */
    fun getAccessoriesHistory() = dispatchAction(Intent(MaintenanceDictionary.Actions.GET_LATEST_ACCESSORIES_HISTORY.key))
}
