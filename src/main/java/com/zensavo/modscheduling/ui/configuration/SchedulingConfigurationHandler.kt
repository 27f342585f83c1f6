/*
 * Builds the Rx callbacks a scheduling configuration screen plugs into its streams: saving a
 * schedule, reacting to a failed save, deleting after an alert, and sending analytics events.
 * Every lambda reads the shared viewModel for its scheduling service, current scheduleId and
 * updateSubject, and each getter returns a new closure over that state.
 */
package com.zensavo.modscheduling.ui.configuration

import com.zensavo.modcore.extension.filterNotNullValues
import com.zensavo.modcore.iot.scheduling.model.Schedule
import com.zensavo.modcore.ui.alert.RxAlertState
import com.zensavo.modscheduling.event.dictionary.SchedulingCustomEvent
import com.zensavo.modscheduling.event.dictionary.SchedulingPageLoad
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function

internal class SchedulingConfigurationHandler(val viewModel: SchedulingConfigurationViewModel) {

    /**
     * Save errors are turned into a Result.failure item rather than an error signal, so the
     * downstream stream is not terminated; on success the emitted value wraps the same schedule
     * that was passed in.
     */
    val saveSingle: (Schedule) -> Single<Result<Schedule>>
        get() = { schedule ->
            viewModel.schedulingService.saveSchedule(schedule)
                    .toSingleDefault(Result.success(schedule))
                    .observeOn(AndroidSchedulers.mainThread())
                    .onErrorResumeNext(Function { throwable ->
                        Single.just(Result.failure<Schedule>(throwable))
                    })
        }

    /**
     * Successful results are ignored here; only a failure pushes a Unit into updateSubject.
     */
    val handleSaveResultIfFailed: (Result<Schedule>) -> Unit
        get() = {
            if (it.isFailure) {
                viewModel.updateSubject.onNext(Unit)
            }
        }

    fun getTrackPageSaveScheduleSuccess(): (Result<Schedule>) -> Unit {
        return {
            val result = it.getOrNull()
            if (result != null) {
                // Turns the selected key pairs into a feature-to-setting map through the service.
                // For {a→x, b→y} where getFeature(b) is null, only feature(a)→setting(x) remains.
                // Pairs with a null setting are dropped by filterNotNullValues, and features that
                // collide keep the last value from toMap.
                val setting = result.selectedSettings.map {
                    viewModel.schedulingService.getFeature(it.key) to
                            viewModel.schedulingService.getSetting(it.value)
                }.toMap()
                        .mapNotNull { (key, value) -> key?.let { it to value } }
                        .toMap()
                        .filterNotNullValues()

                viewModel.sendCustomEvent(SchedulingCustomEvent.ScheduleCreation(result, setting))
            }
        }
    }

    val alertDeleteSingle: (RxAlertState) -> Single<Boolean>
        get() = {
            when (it) {
                // On OK the schedule is looked up first to get its selectedProductId, then
                // deleted, emitting true; any other alert state emits false without calling the
                // service.
                RxAlertState.OK -> viewModel.schedulingService
                        .findFirstSchedule(viewModel.scheduleId)
                        .flatMapCompletable({
                            viewModel.schedulingService.deleteSchedule(viewModel.scheduleId, it.selectedProductId)
                        })
                        .toSingleDefault(true)
                else -> Single.just(false)
            }
        }

    fun getTrackAlertDeleteItem(): (RxAlertState?) -> Unit {
        return {
            // Only OK and CANCEL send events; null or any other state does nothing.
            when (it) {
                RxAlertState.OK -> viewModel.sendCustomEvent(SchedulingCustomEvent.ButtonTouchedInside.DeleteSchedule.Confirm.confirm)
                RxAlertState.CANCEL -> viewModel.sendCustomEvent(SchedulingCustomEvent.ButtonTouchedInside.DeleteSchedule.Cancel.cancel)
                else -> Unit
            }
        }
    }

    fun getTrackPageSaveFailed(): (Unit) -> Unit {
        return {
            viewModel.sendPageLoad(SchedulingPageLoad.SaveFailed.saveFailed)
        }
    }

    fun getTrackPageDeleteConfirmation(): (Unit) -> Unit {
        return {
            viewModel.sendPageLoad(SchedulingPageLoad.DeleteConfirmation.deleteConfirmation)
        }
    }
}
