/*
 * Value key pairing a maintenance type with its title resource id.
 */
package com.zensavo.dralalor.maintenance.data

data class MaintenanceMenu(
    val type: Maintenance.MaintenanceType,
    val title: Int
)
