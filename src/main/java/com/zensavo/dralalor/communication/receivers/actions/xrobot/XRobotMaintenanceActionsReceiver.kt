/*
 * Answers three maintenance actions that arrive as local broadcasts, each backed by the accessory
 * repository. handleIntent matches the intent action, starts one Rx call and hands its
 * subscription to the base class through addDisposable. Each outcome becomes a sendResult under a
 * fixed result key: the history or null for the query, and true or false for the two resets.
 * registerActions subscribes the given receiver to exactly these three actions through
 * LocalBroadcastManager, so only broadcasts sent inside the app reach it.
 */
package com.zensavo.dralalor.communication.receivers.actions.xrobot

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zensavo.dralalor.communication.receivers.actions.AbsRxActionsReceiver
import com.zensavo.dralalor.maintenance.communication.MaintenanceDictionary
import com.zensavo.dralalor.maintenance.data.Maintenance
import com.zensavo.dralalor.maintenance.datasource.actionreceiversdatasource.NoIotManagementMaintenanceAccessoryRepositoryImpl
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber

/**
 * Receives Actions related to XRobot Maintenance Module
 */
class XRobotMaintenanceActionsReceiver(
    context: Context,
    private val maintenanceAccessoryRepository: NoIotManagementMaintenanceAccessoryRepositoryImpl
) : AbsRxActionsReceiver(context) {

    /**
     * Needed for the single-argument getSerializableExtra, which the pre-API-33 branches still
     * call.
     */
    @Suppress("DEPRECATION")
    override fun handleIntent(intentReceived: Intent) {
        val action = intentReceived.action

        // A null or unknown action matches no branch and is ignored without a reply.
        when (action) {

            MaintenanceDictionary.Actions.GET_LATEST_ACCESSORIES_HISTORY.key -> {
                val logName = MaintenanceDictionary.Results.GET_ACCESSORIES_HISTORY.key
                // firstOrError takes only the first emitted history. If the stream ends without
                // emitting, or fails, the error path sends null.
                addDisposable(
                    maintenanceAccessoryRepository
                        .observeAccessoryTimes()
                        .firstOrError()
                        .subscribeBy(
                            onSuccess = { sendResult(it, logName) },
                            onError = { error ->
                                Timber.e("ACME # Fail to GetAccessoriesHistory, error=$error")
                                sendResult(null, logName)
                            }
                        )
                )
            }

            MaintenanceDictionary.Actions.SET_ACCESSORY_LAST_CLEANING_TIME.key -> {
                // API 33 and later use the typed overload. Older versions cast with as?, so an
                // extra of another type becomes null.
                val accessoryType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intentReceived.getSerializableExtra(
                        MaintenanceDictionary.Arguments.ACCESSORY_TYPE.key,
                        Maintenance.MaintenanceType::class.java
                    )
                } else {
                    intentReceived.getSerializableExtra(MaintenanceDictionary.Arguments.ACCESSORY_TYPE.key) as? Maintenance.MaintenanceType
                }

                // A missing or wrongly typed accessory type returns without any result, so the
                // sender gets no reply.
                if (accessoryType == null) {
                    return
                }

                val logName = MaintenanceDictionary.Results.SET_ACCESSORY_LAST_CLEANING_TIME.key
                // The reset completes without a value: completion replies true and an error
                // replies false.
                addDisposable(
                    maintenanceAccessoryRepository
                        .resetCleaningTime(accessoryType)
                        .subscribeBy(
                            onComplete = { sendResult(true, logName) },
                            onError = { error ->
                                Timber.e("ACME # Fail to SetAccessoryLastCleaningTime, error=$error")
                                sendResult(false, logName)
                            }
                        )
                )
            }

            // Reads the accessory type the same way as the cleaning-time action, but resets the
            // replacement time.
            MaintenanceDictionary.Actions.SET_ACCESSORY_LAST_REPLACEMENT_TIME.key -> {
                val accessoryType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intentReceived.getSerializableExtra(
                        MaintenanceDictionary.Arguments.ACCESSORY_TYPE.key,
                        Maintenance.MaintenanceType::class.java
                    )
                } else {
                    intentReceived.getSerializableExtra(MaintenanceDictionary.Arguments.ACCESSORY_TYPE.key) as? Maintenance.MaintenanceType
                }

                if (accessoryType == null) {
                    return
                }

                val logName = MaintenanceDictionary.Results.SET_ACCESSORY_LAST_REPLACEMENT_TIME.key
                addDisposable(
                    maintenanceAccessoryRepository
                        .resetReplacingTime(accessoryType)
                        .subscribeBy(
                            onComplete = { sendResult(true, logName) },
                            onError = { error ->
                                Timber.e("ACME # Fail to SetAccessoryLastReplacementTime, error=$error")
                                sendResult(false, logName)
                            }
                        )
                )
            }
        }
    }

    /**
     * The filter must list every action handleIntent handles; an action left out here is never
     * delivered.
     */
    override fun registerActions(receiver: BroadcastReceiver) {
        val intentFilter = IntentFilter().apply {
            addAction(MaintenanceDictionary.Actions.GET_LATEST_ACCESSORIES_HISTORY.key)
            addAction(MaintenanceDictionary.Actions.SET_ACCESSORY_LAST_CLEANING_TIME.key)
            addAction(MaintenanceDictionary.Actions.SET_ACCESSORY_LAST_REPLACEMENT_TIME.key)
        }

        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, intentFilter)
    }
}
