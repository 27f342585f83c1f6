package com.zensavo.dralalor.maintenance.model

import com.zensavo.dralalor.maintenance.data.Maintenance.MaintenanceType

/**
 * Groups accessory types by the action they currently need; either list may be empty.
 */
data class MaintenanceAccessoriesWearStates(

    val accessoriesNeedingToBeCleaned: List<MaintenanceType>,

    val accessoriesNeedingToBeReplaced: List<MaintenanceType>
) {
    /**
     * The states of the accessories in a history: an accessory whose replacement time is reached
     * needs replacing (that takes precedence), else one whose cleaning time is reached needs
     * cleaning.
     */
    constructor(histories: List<MaintenanceAccessoryHistory>) : this(
        histories.filter { !it.accessoryReplacementTimeData.isReached() && it.accessoryCleaningTimeData.isReached() }
            .map { it.accessoryType },
        histories.filter { it.accessoryReplacementTimeData.isReached() }.map { it.accessoryType }
    )
}

private fun MaintenanceAccessoryHistory.AccessoryActionTimeData?.isReached() =
    this != null && elapsedTime >= accessoryLifeTime
