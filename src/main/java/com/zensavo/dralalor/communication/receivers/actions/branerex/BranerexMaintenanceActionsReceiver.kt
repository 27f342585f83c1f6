/*
 * Handles three in-process maintenance requests by calling the accessory repository and passing
 * each outcome to a result handler made with the matching result key and a number. Reading the
 * accessory history takes one snapshot of the repository's stream. The two reset actions first
 * read a serializable accessory type from the intent and do nothing when it is absent or of
 * another class. Every subscription goes through addDisposable of the base receiver.
 */
package com.zensavo.dralalor.communication.receivers.actions.branerex

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zensavo.dralalor.communication.receivers.actions.AbsRxActionsReceiver
import com.zensavo.dralalor.maintenance.communication.MaintenanceDictionary
import com.zensavo.dralalor.maintenance.data.Maintenance
import com.zensavo.dralalor.maintenance.datasource.actionreceiversdatasource.MaintenanceAccessoryRepository
import io.reactivex.rxkotlin.subscribeBy

class BranerexMaintenanceActionsReceiver(
    context: Context,
    maintenanceAccessoryRepository: MaintenanceAccessoryRepository
) :
    AbsRxActionsReceiver(context) {

    private val maintenanceRepository = maintenanceAccessoryRepository

    override fun handleIntent(intentReceived: Intent) {
        when (intentReceived.action) {
            // firstOrError takes the current value and ends the subscription, so a stream that
            // keeps emitting does not stay subscribed. A stream that completes empty arrives as an
            // error.
            MaintenanceDictionary.Actions.GET_LATEST_ACCESSORIES_HISTORY.key -> {
                val key: String = MaintenanceDictionary.Results.GET_ACCESSORIES_HISTORY.key
                addDisposable(
                    maintenanceRepository.observeAccessoryTimes().firstOrError().subscribeBy(
                        onError = MaintenanceResultHandler(this, key, 2),
                        onSuccess = MaintenanceResultHandler(this, key, 3)
                    )
                )
            }

            MaintenanceDictionary.Actions.SET_ACCESSORY_LAST_CLEANING_TIME.key -> {
                val type: Maintenance.MaintenanceType? =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        intentReceived.getSerializableExtra(
                            MaintenanceDictionary.Arguments.ACCESSORY_TYPE.key,
                            Maintenance.MaintenanceType::class.java
                        )
                    } else {
                        @Suppress("DEPRECATION")
                        intentReceived.getSerializableExtra(MaintenanceDictionary.Arguments.ACCESSORY_TYPE.key) as? Maintenance.MaintenanceType
                    }

                type?.let { types ->
                    val key = MaintenanceDictionary.Results.SET_ACCESSORY_LAST_CLEANING_TIME.key
                    addDisposable(
                        maintenanceRepository.resetCleaningTime(types).subscribeBy(
                            MaintenanceResultHandler(this, key, 0),
                            BranerexStatusCallback(this, key, 0)
                        )
                    )
                }
            }

            MaintenanceDictionary.Actions.SET_ACCESSORY_LAST_REPLACEMENT_TIME.key -> {
                val type: Maintenance.MaintenanceType? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intentReceived.getSerializableExtra(
                        MaintenanceDictionary.Arguments.ACCESSORY_TYPE.key,
                        Maintenance.MaintenanceType::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    intentReceived.getSerializableExtra(MaintenanceDictionary.Arguments.ACCESSORY_TYPE.key) as? Maintenance.MaintenanceType
                }

                type?.let { types ->
                    val key = MaintenanceDictionary.Results.SET_ACCESSORY_LAST_REPLACEMENT_TIME.key
                    addDisposable(
                        maintenanceRepository.resetReplacingTime(types).subscribeBy(
                            MaintenanceResultHandler(this, key, 1),
                            BranerexStatusCallback(this, key, 1)
                        )
                    )
                }
            }
        }
    }

    override fun registerReceiver(receiver: BroadcastReceiver) {
        // Each action matched in handleIntent must also be listed here, or its broadcasts never
        // arrive.
        IntentFilter().apply {
            addAction(MaintenanceDictionary.Actions.GET_LATEST_ACCESSORIES_HISTORY.key)
            addAction(MaintenanceDictionary.Actions.SET_ACCESSORY_LAST_CLEANING_TIME.key)
            addAction(MaintenanceDictionary.Actions.SET_ACCESSORY_LAST_REPLACEMENT_TIME.key)
        }.let {
            LocalBroadcastManager.getInstance(context).registerReceiver(receiver, it)
        }
    }
}
