/*
 * A callable that works in one of two modes, fixed when it is constructed. Mode 0 finds the
 * kitchenware entry for the maintenance type and wraps it in a Maybe. Any other mode turns the
 * type's accessory history into an AccessoryState holding the required action and the remaining
 * replacement time. The input arrives as Any? and is cast to the list type that the mode expects.
 */
package com.zensavo.dralalor.maintenance.usecase

import com.zensavo.dralalor.maintenance.data.Maintenance.MaintenanceType
import com.zensavo.dralalor.maintenance.mapper.MaintenanceTypeMapper
import com.zensavo.dralalor.maintenance.model.MaintenanceAccessoryHistory
import com.zensavo.dralalor.maintenance.model.MaintenanceAccessoryState
import com.zensavo.dralalor.maintenance.usecase.ObserveMaintenanceAccessoryStateUseCase.AccessoryState
import com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.Kitchenware
import io.reactivex.Maybe

/**
 * Mode 0 looks up the kitchenware matching [type] in a kitchenware list; any other
 * mode resolves the [AccessoryState] of [type] from an accessory history list.
 */
class AccessoryStateResolver(private val type: MaintenanceType, private val mode: Int) : (Any?) -> Any {

    override fun invoke(data: Any?): Any {
        return when (mode) {
            0 -> {
                // Each entry's nature is compared with the robot name mapped from the type, and
                // the first match wins.
                with((data as List<Kitchenware>).find { it.nature == MaintenanceTypeMapper.toRobotName(type) }) {
                    // When no entry matches, this yields Maybe.empty rather than an error.
                    if (this != null) return@with Maybe.just(this) else Maybe.empty<Kitchenware>()
                }
            }
            else -> {
                (data as List<MaintenanceAccessoryHistory>)
                    .find { it.accessoryType == this.type }
                    ?.run {
                        val replacementData = accessoryReplacementTimeData
                        val cleaningData = accessoryCleaningTimeData
                        // Replacement takes precedence over cleaning
                        val requiredState = if (!(replacementData != null && replacementData.elapsedTime >= replacementData.accessoryLifeTime)) {
                            if (cleaningData != null && cleaningData.elapsedTime >= cleaningData.accessoryLifeTime) {
                                MaintenanceAccessoryState.CLEANING_REQUIRED
                            } else {
                                MaintenanceAccessoryState.NORMAL
                            }
                        } else {
                            MaintenanceAccessoryState.REPLACEMENT_REQUIRED
                        }
                        // This is null when there is no replacement data, and it is clamped at
                        // zero, so a lifetime of 100 with 130 elapsed gives 0, not -30.
                        val remainingTime = replacementData?.let {
                            (it.accessoryLifeTime - it.elapsedTime).coerceAtLeast(0)
                        }

                        // If the type has no history entry, invoke throws an
                        // IllegalArgumentException directly instead of returning a failed stream.
                        AccessoryState(requiredState, remainingTime)
                    } ?: throw IllegalArgumentException("Fail to retrieve the Accessory History for the given type $type")
            }
        }
    }
}
