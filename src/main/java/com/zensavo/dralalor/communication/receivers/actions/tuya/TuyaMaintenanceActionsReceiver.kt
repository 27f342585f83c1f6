/*
 * Serves accessory maintenance requests over local broadcasts, backed by
 * MaintenanceAccessoryRepository. At construction the receiver subscribes to the accessory times
 * stream and forwards every emission and error to TuyaMaintenanceCallback under the
 * GET_ACCESSORIES_HISTORY result key, so history pushes begin before any request arrives. A
 * GET_LATEST request reads one snapshot of the same stream under the same key. The two SET actions
 * read an accessory type from the intent and reset its cleaning or replacement time. All
 * subscriptions are handed to the base class through addDisposable.
 */
package com.zensavo.dralalor.communication.receivers.actions.tuya

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.callbacks2.TuyaMaintenanceCallback
import app.callbacks2.TuyaSetterCallback
import com.zensavo.dralalor.communication.receivers.actions.AbsRxActionsReceiver
import com.zensavo.dralalor.maintenance.communication.MaintenanceDictionary
import com.zensavo.dralalor.maintenance.data.Maintenance
import com.zensavo.dralalor.maintenance.datasource.actionreceiversdatasource.MaintenanceAccessoryRepository
import io.reactivex.rxkotlin.subscribeBy

class TuyaMaintenanceActionsReceiver(context: Context,
                                     private val maintenanceAccessoryRepository: MaintenanceAccessoryRepository) :
    AbsRxActionsReceiver(context) {

    init {
        val key = MaintenanceDictionary.Results.GET_ACCESSORIES_HISTORY.key
        // The result key is shared with the one-shot read below, and the callbacks are told apart
        // only by their integers: 4 and 5 here, 1 and 2 there.
        val disposable = maintenanceAccessoryRepository.observeAccessoryTimes()
            .subscribeBy(
                onError = TuyaMaintenanceCallback(this, key, 4),
                onNext = TuyaMaintenanceCallback(this, key, 5)
            )
        addDisposable(disposable)

    }

    override fun handleIntent(intentReceived: Intent) {
        when (intentReceived.action) {
            MaintenanceDictionary.Actions.GET_LATEST_ACCESSORIES_HISTORY.key -> {
                val key = MaintenanceDictionary.Results.GET_ACCESSORIES_HISTORY.key
                // firstOrError turns the live stream into a single read; if the stream completes
                // empty, onError receives a NoSuchElementException.
                addDisposable(maintenanceAccessoryRepository
                    .observeAccessoryTimes()
                    .firstOrError()
                    .subscribeBy(
                        onError = TuyaMaintenanceCallback(this, key, 1),
                        onSuccess = TuyaMaintenanceCallback(this, key, 2)))
            }
            MaintenanceDictionary.Actions.SET_ACCESSORY_LAST_CLEANING_TIME.key -> {
                // From API 33 the typed getSerializableExtra overload is used, and older versions
                // fall back to the untyped call with a safe cast. A missing extra gives null on
                // both paths, and on the older path an extra of another type does too.
                val type = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                    intentReceived.getSerializableExtra(MaintenanceDictionary.Arguments.ACCESSORY_TYPE.key,
                        Maintenance.MaintenanceType::class.java)
                } else {
                    intentReceived.getSerializableExtra(MaintenanceDictionary.Arguments.ACCESSORY_TYPE.key)
                            as? Maintenance.MaintenanceType
                }
                // With a null type nothing is subscribed and no result broadcast is sent, so the
                // requester gets no reply.
                type?.let {
                    val key = MaintenanceDictionary.Results.SET_ACCESSORY_LAST_CLEANING_TIME.key
                    val disposable = maintenanceAccessoryRepository
                        .resetCleaningTime(it)
                        .subscribeBy(
                            onError = TuyaMaintenanceCallback(this, key, 0),
                            onComplete = { TuyaSetterCallback(this, key, 0).invoke() })
                    addDisposable(disposable)
                }

            }
            MaintenanceDictionary.Actions.SET_ACCESSORY_LAST_REPLACEMENT_TIME.key -> {
                val type = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                    intentReceived.getSerializableExtra(MaintenanceDictionary.Arguments.ACCESSORY_TYPE.key,
                        Maintenance.MaintenanceType::class.java)
                } else {
                    intentReceived.getSerializableExtra(MaintenanceDictionary.Arguments.ACCESSORY_TYPE.key)
                            as? Maintenance.MaintenanceType
                }
                // This follows the cleaning case, but calls resetReplacingTime and passes 3 to the
                // error callback and 1 to the setter callback.
                type?.let {
                    val key = MaintenanceDictionary.Results.SET_ACCESSORY_LAST_REPLACEMENT_TIME.key
                    val disposable = maintenanceAccessoryRepository
                        .resetReplacingTime(it)
                        .subscribeBy(
                            onError = TuyaMaintenanceCallback(this, key, 3),
                            onComplete = { TuyaSetterCallback(this, key, 1).invoke() })
                    addDisposable(disposable)
                }
            }
        }
    }

    /**
     * An action handled in handleIntent but missing from this filter is never delivered.
     */
    override fun registerActions(receiver: BroadcastReceiver) {
        val filter = IntentFilter()
        filter.addAction(MaintenanceDictionary.Actions.GET_LATEST_ACCESSORIES_HISTORY.key)
        filter.addAction(MaintenanceDictionary.Actions.SET_ACCESSORY_LAST_CLEANING_TIME.key)
        filter.addAction(MaintenanceDictionary.Actions.SET_ACCESSORY_LAST_REPLACEMENT_TIME.key)
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter)
    }
}
