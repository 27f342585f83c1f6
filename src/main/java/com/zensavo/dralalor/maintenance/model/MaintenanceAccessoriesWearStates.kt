package com.zensavo.dralalor.maintenance.model

import com.zensavo.dralalor.maintenance.data.Maintenance.MaintenanceType

/**
 * Groups accessory types by the action they currently need; either list may be empty.
 */
data class MaintenanceAccessoriesWearStates(

    val accessoriesNeedingToBeCleaned: List<MaintenanceType>,

    val accessoriesNeedingToBeReplaced: List<MaintenanceType>
)
