/*
 * One function object plays one of three roles in the save flow, chosen by `kind`. Kind 0 maps the
 * saved `Room` to a follow-up `Completable`, kind 1 publishes the in-progress dialog, and any
 * other kind publishes the matching error dialog. The return type is `Any?` because kind 0 yields
 * a `Completable` and the others yield `Unit`.
 */
package com.zensavo.dralalor.maproomedition

import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.dralalor.maproomedition.PermanentMapRoomEditionContract.PermanentMapRoomEditionEvent
import io.reactivex.Completable

internal class PermanentMapRoomEditionSaveHandler(private val viewModel: PermanentMapRoomEditionViewModel, private val kind: Int) : Function1<Any, Any?> {

    override operator fun invoke(value: Any): Any? {
        return when (kind) {
            0 -> {
                (value as Room).let { room ->
                    return if (room.roomVacuumPower == viewModel.vacuumPower && room.roomMopHumidificationLevel == viewModel.mopHumidificationLevel) {
                        Completable.complete()
                    } else {
                        viewModel.setIsCustomizedCleaningModeEnabledUseCase.setCustomizedCleaningModeEnabled(true)
                            .onErrorComplete()
                    }
                }
            }
            1 -> {
                // The incoming value is ignored; only the zone-or-room flag decides which dialog
                // is shown.
                value.let {
                    if (viewModel.isCleaningZone) {
                        viewModel.publishEvent(PermanentMapRoomEditionEvent.ShowDialog.InProgress.SavingZone)
                    } else {
                        viewModel.publishEvent(PermanentMapRoomEditionEvent.ShowDialog.InProgress.SavingRoom)
                    }
                    Unit
                }
            }
            else -> {
                value.let {
                    if (viewModel.isCleaningZone) {
                        // A zone being edited reports an update error, a new zone reports a create
                        // error, and a room always reports a room update error.
                        if (viewModel.isEditingRoom) {
                            viewModel.publishEvent(PermanentMapRoomEditionEvent.ShowDialog.Error.UpdateZone)
                        } else {
                            viewModel.publishEvent(PermanentMapRoomEditionEvent.ShowDialog.Error.CreateZone)
                        }
                    } else {
                        viewModel.publishEvent(PermanentMapRoomEditionEvent.ShowDialog.Error.UpdateRoom)
                    }
                    Unit
                }
            }
        }
    }
}
