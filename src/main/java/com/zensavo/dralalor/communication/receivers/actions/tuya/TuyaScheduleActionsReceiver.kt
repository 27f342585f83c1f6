/*
 * Handles schedule requests for a Tuya appliance over local broadcasts. Every action first calls
 * observeDatapoint, which turns the device's command stream for the assetId into lists of
 * LocalScheduleTask, and uses only the first list through firstOrError. Create, update and delete
 * pass that list and the request to ScheduleUpsertHandler or ScheduleDeleteHandler, whose results
 * are cast to Completable. Enable and disable change one task's flag in setScheduleEnabled and
 * send the whole list back through tuyaCommandsSender. The two read actions hand the list to
 * ScheduleResultHandler. Subscriptions are kept in the local disposables and cleared in onDestroy.
 */
package com.zensavo.dralalor.communication.receivers.actions.tuya

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.callbacks2.ScheduleDeleteHandler
import app.callbacks2.ScheduleIdAssigner
import app.callbacks2.ScheduleResultHandler
import app.callbacks2.ScheduleUpsertHandler
import com.zensavo.architecture.mvi.extension.addTo
import com.zensavo.dralalor.beans.branerex_local.LocalScheduleTask
import com.zensavo.dralalor.communication.receivers.actions.AbsActionsReceiver
import com.zensavo.dralalor.communication.receivers.dictionary.SchedulesDictionary
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.iot.tuya.appliancecapability.DralaLorCapability
import com.zensavo.dralalor.iot.tuya.mapper.TuyaScheduleMapper
import com.zensavo.dralalor.iot.tuya.multimap.data.TuyaCommandsSender
import com.zensavo.dralalor.map.permanent.manager.CurrentMapsDataManager
import com.zensavo.modiottuya.appliancecapabilities.mapExternalValues
import com.zensavo.modiottuya.communication.TuyaIotCommunicationManager
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber

class TuyaScheduleActionsReceiver(context: Context,
                                  val iotAppliance: AspiIotAppliance,
                                  private val tuyaIotCommunicationManager: TuyaIotCommunicationManager,
                                  val tuyaCommandsSender: TuyaCommandsSender,
                                  val currentMapsDataSource: CurrentMapsDataManager
) : AbsActionsReceiver(context) {
    /**
     * Holds every subscription this receiver starts; clear in onDestroy disposes them but leaves
     * the container usable for later additions.
     */
    private val disposables = CompositeDisposable()

    override fun handleIntent(intentReceived: Intent) {
        when (intentReceived.action) {
            SchedulesDictionary.Actions.CREATE_SCHEDULE.key -> {
                // A missing schedule extra skips the request entirely, and no result is sent.
                val taskObject = intentReceived.getParcelableExtra(SchedulesDictionary.Arguments.SCHEDULE_OBJECT.key) as LocalScheduleTask?
                taskObject?.let { task ->
                    observeDatapoint(iotAppliance.assetId)
                        .firstOrError()
                        .flatMapCompletable { ScheduleUpsertHandler(this, task, 0).invoke(it) as Completable }
                        .subscribeBy(
                            onError = { ScheduleUpsertHandler(task, this, 1).invoke(it) },
                            onComplete = ScheduleIdAssigner(task, this, 0)
                        ).addTo(disposables)
                }
            }
            SchedulesDictionary.Actions.UPDATE_SCHEDULE.key -> {
                val taskObject = intentReceived.getParcelableExtra(SchedulesDictionary.Arguments.SCHEDULE_OBJECT.key) as LocalScheduleTask?
                taskObject?.let { task ->
                    observeDatapoint(iotAppliance.assetId)
                        .firstOrError()
                        .flatMapCompletable { ScheduleUpsertHandler(this, task, 2).invoke(it) as Completable }
                        .subscribeBy(
                            onError = { ScheduleUpsertHandler(task, this, 3).invoke(it) },
                            onComplete = ScheduleIdAssigner(task, this, 1)
                        ).addTo(disposables)
                }
            }
            SchedulesDictionary.Actions.DELETE_SCHEDULE.key -> {
                // getIntExtra falls back to 0, so a request without an id goes on with id 0.
                val id = intentReceived.getIntExtra(SchedulesDictionary.Arguments.SCHEDULE_ID.key, 0)
                observeDatapoint(iotAppliance.assetId)
                    .firstOrError()
                    .flatMapCompletable { ScheduleDeleteHandler(this, id).invoke(it) as Completable }
                    .subscribeBy(
                        onError = { ScheduleDeleteHandler(id, this).invoke(it) },
                        onComplete = {
                            Timber.d("Tuya # Schedules # Delete Schedule $id SUCCESS")
                            sendResult(true, SchedulesDictionary.Results.SCHEDULE_DELETE.key)
                        }
                    ).addTo(disposables)
            }
            SchedulesDictionary.Actions.ENABLE_SCHEDULE.key -> {
                val id = intentReceived.getIntExtra(SchedulesDictionary.Arguments.SCHEDULE_ID.key, 0)
                setScheduleEnabled(id, true)
            }
            SchedulesDictionary.Actions.DISABLE_SCHEDULE.key -> {
                val id = intentReceived.getIntExtra(SchedulesDictionary.Arguments.SCHEDULE_ID.key, 0)
                setScheduleEnabled(id, false)
            }
            SchedulesDictionary.Actions.GET_LIST_SCHEDULE.key -> {
                // The list and quantity reads use the same snapshot and differ only in the
                // ScheduleResultHandler integers: 1 and 2 here, 0 and 3 below.
                observeDatapoint(iotAppliance.assetId)
                    .firstOrError()
                    .subscribeBy(onError = { ScheduleResultHandler(this, 1).invoke(it) },
                        onSuccess = { ScheduleResultHandler(this, 2).invoke(it) }
                    ).addTo(disposables)
            }
            SchedulesDictionary.Actions.GET_SCHEDULE_QUANTITY.key -> {
                observeDatapoint(iotAppliance.assetId)
                    .firstOrError()
                    .subscribeBy(onError = { ScheduleResultHandler(this, 0).invoke(it) },
                        onSuccess = { ScheduleResultHandler(this, 3).invoke(it) }
                    ).addTo(disposables)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
    }

    override fun registerActions(receiver: BroadcastReceiver) {
        val filter = IntentFilter()
        filter.addAction(SchedulesDictionary.Actions.CREATE_SCHEDULE.key)
        filter.addAction(SchedulesDictionary.Actions.UPDATE_SCHEDULE.key)
        filter.addAction(SchedulesDictionary.Actions.DELETE_SCHEDULE.key)
        filter.addAction(SchedulesDictionary.Actions.ENABLE_SCHEDULE.key)
        filter.addAction(SchedulesDictionary.Actions.DISABLE_SCHEDULE.key)
        filter.addAction(SchedulesDictionary.Actions.GET_LIST_SCHEDULE.key)
        filter.addAction(SchedulesDictionary.Actions.GET_SCHEDULE_QUANTITY.key)
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter)
    }

    /**
     * For each emitted data-point map, mapExternalValues pairs the values with the appliance
     * capabilities. The first entry whose value is a String, and whose
     * SchedulesCommandTransmission built from it has a universalId equal to the entry key,
     * supplies the schedule string. distinctUntilChanged drops consecutive repeats of the same
     * string, so an unchanged value is not parsed again. The string then passes through
     * ScheduleResultHandler with 4, cast to Single, and with 5, cast to List<LocalScheduleTask>.
     */
    fun observeDatapoint(assetId: String) =
        Observable.fromPublisher(
            tuyaIotCommunicationManager.observeCommands(assetId, true)
        )
            // the schedules data point, empty when the robot sent none
            .map { dps ->
                mapExternalValues(dps, tuyaIotCommunicationManager.getApplianceCapabilities(assetId))
                    .firstNotNullOfOrNull { (key, value) ->
                        (value as? String)?.let { DralaLorCapability.SchedulesCommandTransmission(it) }?.takeIf { it.universalId == key }
                    }?.associatedValue ?: ""
            }
            .distinctUntilChanged()
            .flatMapSingle { ScheduleResultHandler(this, 4).invoke(it) as Single<*> }
            .map { ScheduleResultHandler(this, 5).invoke(it) as List<LocalScheduleTask> }

    /**
     * The result intent uses the Results key, not the request action. publishResults receives null
     * on any failure, including an id that is absent from the list, which raises
     * IllegalArgumentException.
     */
    fun setScheduleEnabled(id: Int, enabled: Boolean) {
        val action = if (enabled) {
            SchedulesDictionary.Results.SCHEDULE_ENABLE
        } else SchedulesDictionary.Results.SCHEDULE_DISABLE
        val broadcast = Intent(action.key)
        observeDatapoint(iotAppliance.assetId)
            .firstOrError()
            .flatMap { schedules ->
                val task = schedules.firstOrNull { it.id == id }
                // the flag changes in place and the whole list goes back to the robot
                if (task != null) {
                    task.enabled = enabled
                    // toSingleDefault emits the edited task only after sendSchedules completes, so
                    // onSuccess never sees a task whose list failed to send.
                    tuyaCommandsSender.sendSchedules(schedules).toSingleDefault(task)
                } else Single.error<LocalScheduleTask>(IllegalArgumentException("The schedule $id doesn't exist."))
            }
            .subscribeBy(
                onError = {
                    Timber.e("Tuya # Schedules # Fail to update Schedule $id enable state ($enabled) : $it")
                    publishResults(broadcast, action.key, null)
                },
                onSuccess = { task ->
                    // the id is the hash of the new settings, as at creation
                    task.id = TuyaScheduleMapper.buildScheduleDps(task).drop(2).lowercase().hashCode()
                    Timber.d("Tuya # Schedules # Update Schedule Enable State for ${task.id} (old ID $id) --> $enabled SUCCESS")
                    publishResults(broadcast, action.key, task)
                }
            ).addTo(disposables)
    }

}
