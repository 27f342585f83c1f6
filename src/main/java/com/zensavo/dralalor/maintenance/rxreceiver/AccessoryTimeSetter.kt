/*
 * Builds callbacks that ask, by broadcast intent, for an accessory's last cleaning or replacement
 * time to be recorded. Each setter only captures the maintenance type. The intent goes out through
 * AbsActionsDipatcher with the dispatcher's context each time the returned callback runs, and the
 * callback ignores the Disposable it receives.
 */
package com.zensavo.dralalor.maintenance.rxreceiver

import android.content.Intent
import com.zensavo.dralalor.communication.actiondispatcher.AbsActionsDipatcher
import com.zensavo.dralalor.maintenance.communication.MaintenanceDictionary
import com.zensavo.dralalor.maintenance.data.Maintenance
import io.reactivex.disposables.Disposable

fun MaintenanceActionsRxDispatcher.accessoryCleaningTimeSetter(
    maintenanceType: Maintenance.MaintenanceType
): (Disposable) -> Unit = { _: Disposable ->
    AbsActionsDipatcher.sendIntent(
            maintenanceActionsDispatcher.context,
            Intent(MaintenanceDictionary.Actions.SET_ACCESSORY_LAST_CLEANING_TIME.key).apply {
                // The receiver reads which accessory to update from this extra.
                putExtra(MaintenanceDictionary.Arguments.ACCESSORY_TYPE.key, maintenanceType)
            }
    )
}

fun MaintenanceActionsRxDispatcher.accessoryReplacementTimeSetter(
    maintenanceType: Maintenance.MaintenanceType
): (Disposable) -> Unit = { _: Disposable ->
    AbsActionsDipatcher.sendIntent(
            maintenanceActionsDispatcher.context,
            Intent(MaintenanceDictionary.Actions.SET_ACCESSORY_LAST_REPLACEMENT_TIME.key).apply {
                putExtra(MaintenanceDictionary.Arguments.ACCESSORY_TYPE.key, maintenanceType)
            }
    )
}
