/*
 * Turns the steps of observing an OTA update into one function object, whose behaviour is chosen
 * by caseIndex and which works on the shared view model. Case 0 maps a pair of updating status and
 * requirements into an UpdateStatus stream. Case 3 pairs an update priority with the first
 * available robot status, and case 4 derives the battery requirement from a robot status. Cases 1
 * and 5 log an observed error and post a fallback result, while case 2 and every other index post
 * the given result to the view model.
 */
package com.zensavo.dralalor.otaupdate

import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.iot.otaupdate.model.SharedOtaUpdateAvailability
import com.zensavo.dralalor.iot.otaupdate.model.SharedOtaUpdatePriority
import com.zensavo.dralalor.iot.otaupdate.model.SharedOtaUpdatingStatus
import io.reactivex.Observable
import timber.log.Timber

/**
 * Each instance runs only its own step, and the argument must have the type that step casts to, or
 * invoke throws ClassCastException.
 */
class OtaUpdateStateFunction(private val viewModel: OtaUpdateViewModel, private val caseIndex: Int): (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> {
            // The cast to the generic pair is unchecked, so wrong element types only fail later,
            // when the status or the list is used.
            val (updateStatus, requirements) = p1 as Pair<SharedOtaUpdatingStatus, List<*>>
            Timber.d("OtaUpdate # ObserveOtaUpdateCurrentState # Received update status : $updateStatus")
            // NotStarted and Error both map the available priority through the requirements. They
            // differ only in the result used when no priority is emitted: NoUpdateAvailable, or
            // UpdateErrorWithoutAvailableUpdate carrying whether the failed update was mandatory.
            when (updateStatus) {
                is SharedOtaUpdatingStatus.NotStarted ->
                    viewModel.getAvailableOtaUpdatePriorityUseCase()
                        .map { priority ->
                            requirements.getUpdateAvailabilityStatus(
                                SharedOtaUpdateAvailability.Available(
                                    priority = priority
                                )
                            )
                        }
                        .defaultIfEmpty(OtaUpdateViewModel.OtaUpdateActionResult.UpdateStatus.NoUpdateAvailable)
                        .toObservable()

                is SharedOtaUpdatingStatus.Updating -> {
                    // Progress is clamped into 0..100, so a reported 120 becomes 100 and -5
                    // becomes 0.
                    val progress = updateStatus.progress.coerceIn(0, 100)
                    val isMandatory =
                        updateStatus.updatePriority == SharedOtaUpdatePriority.MANDATORY
                    Observable.just(
                        OtaUpdateViewModel.OtaUpdateActionResult.UpdateStatus.UpdateInProgress(
                            progress = progress,
                            isMandatory = isMandatory
                        )
                    )
                }
                is SharedOtaUpdatingStatus.Done ->
                    Observable.just(
                        OtaUpdateViewModel.OtaUpdateActionResult.UpdateStatus.UpdateFinished
                    )

                is SharedOtaUpdatingStatus.Error -> viewModel.getAvailableOtaUpdatePriorityUseCase()
                    .map { priority ->
                        requirements.getUpdateAvailabilityStatus(
                            SharedOtaUpdateAvailability.Available(
                                priority = priority
                            )
                        )
                    }
                    .defaultIfEmpty(
                        OtaUpdateViewModel.OtaUpdateActionResult.UpdateStatus.UpdateErrorWithoutAvailableUpdate(
                            isMandatory = updateStatus.updatePriority == SharedOtaUpdatePriority.MANDATORY
                        )
                    )
                    .toObservable()
            }
        }
        // A failure while observing the status is shown as no update available, not as an error
        // result.
        1 -> {
            val error = p1 as Throwable
            Timber.e("OtaUpdate # ObserveOtaUpdateCurrentState # An error occurred while observing the update status # $error")
            viewModel.postActionResult(OtaUpdateViewModel.OtaUpdateActionResult.UpdateStatus.NoUpdateAvailable)
        }
        2 -> {
            val status = p1 as OtaUpdateViewModel.OtaUpdateActionResult.UpdateStatus?
            Timber.d("OtaUpdate # ObserveOtaUpdateCurrentState # Received action result : $status")
            // The double bang throws NullPointerException if a null status arrives.
            viewModel.postActionResult(status!!)
        }
        3 -> {
            val updatePriority = p1 as SharedOtaUpdatePriority
            // firstElement takes only the first robot status, so later status changes are not
            // paired with this priority.
            viewModel.observeAvailableRobotStatus()
                .firstElement()
                .map { robotStatus -> updatePriority to robotStatus }
        }
        4 -> {
            val robotStatus = p1 as LocalRobotStatus
            // The last argument is true only at 30 or more: a level of 29 gives false, and 30
            // gives true.
            val batteryLevel = robotStatus.batteryLevel
            viewModel.getBatteryLevelRequirement(
                batteryLevel,
                robotStatus.robotState.robotIsInItsDockingStation(),
                batteryLevel >= 30
            )
        }
        5 -> {
            val error = p1 as Throwable
            Timber.e("Ota Update # An error occurred while observing the requirements # $error")
            viewModel.postActionResult(
                OtaUpdateViewModel.OtaUpdateActionResult.ErrorRetrievingUpdatePriority
            )
        }
        else -> viewModel.postActionResult((p1 as OtaUpdateViewModel.OtaUpdateActionResult?)!!)
    }
}
