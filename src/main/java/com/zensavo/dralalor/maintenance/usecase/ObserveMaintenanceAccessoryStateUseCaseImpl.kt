package com.zensavo.dralalor.maintenance.usecase

import com.zensavo.dralalor.extension.withFiveSecondTimeout
import com.zensavo.dralalor.maintenance.data.Maintenance.MaintenanceType
import com.zensavo.dralalor.maintenance.data.Maintenance.MaintenanceType.CLEANING_BRUSH
import com.zensavo.dralalor.maintenance.data.Maintenance.MaintenanceType.DUSTBIN
import com.zensavo.dralalor.maintenance.data.Maintenance.MaintenanceType.FILTER
import com.zensavo.dralalor.maintenance.datasource.usecasesrepository.MaintenanceAccessoryStatesRepository
import com.zensavo.dralalor.maintenance.model.MaintenanceAccessoryState
import com.zensavo.dralalor.maintenance.usecase.ObserveMaintenanceAccessoryStateUseCase.AccessoryState
import io.reactivex.internal.operators.observable.ObservableTimeout

class ObserveMaintenanceAccessoryStateUseCaseImpl(
    private val accessoryRepository: MaintenanceAccessoryStatesRepository
) : ObserveMaintenanceAccessoryStateUseCase {

    /**
     * Each emission of the repository states is mapped to the fields of the requested accessory.
     * The stream fails if no item arrives within five seconds.
     */
    override fun observeAccessoryState(maintenanceType: MaintenanceType): ObservableTimeout<AccessoryState, *, *> =
        accessoryRepository.accessoryStates
            .map {
                when (maintenanceType) {
                    DUSTBIN -> it.dustbinState to it.dustbinRemainingHours
                    CLEANING_BRUSH -> it.cleaningBrushState to it.cleaningBrushRemainingHours
                    FILTER -> it.filterState to it.filterRemainingHours
                    else -> MaintenanceAccessoryState.UNKNOWN to null
                }.let { (state, remainingHours) ->
                    AccessoryState(state, remainingHours)
                }
            }
            .withFiveSecondTimeout()
}
