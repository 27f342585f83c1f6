package com.zensavo.dralalor.maintenance

import androidx.compose.runtime.Stable
import com.zensavo.dralalor.maintenance.data.Maintenance
import com.zensavo.dralalor.maintenance.model.MaintenanceAccessoryState

/**
 * UI-friendly model for a maintenance item.
 */
@Stable
data class MaintenanceListAccessoryData(
    val id: Maintenance.MaintenanceType,
    val title: String,
    val iconResId: Int,
    val accessoryState: MaintenanceAccessoryState,
    val isBuyButtonAvailable: Boolean,
)
