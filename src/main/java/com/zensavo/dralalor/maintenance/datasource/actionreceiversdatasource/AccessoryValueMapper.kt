package com.zensavo.dralalor.maintenance.datasource.actionreceiversdatasource

import com.zensavo.dralalor.maintenance.model.MaintenanceAccessoryHistory

import kotlin.math.ceil

/**
 * Mode 0 and 1 wrap a time into an accessory time value, mode 2 rounds hours up,
 * any other mode keeps the accessory histories of an array.
 */
internal class AccessoryValueMapper(private val mode: Int) : (Any) -> Any {
    /**
     * Each mode expects one input type: Int for 0 and 1, Float for 2, Array otherwise. A mismatch
     * throws ClassCastException.
     */
    override fun invoke(data: Any): Any = when (mode) {
        0 -> TuyaMaintenanceAccessoryRepositoryImpl.AccessoryTimeValue(
                data as Int
        )
        1 -> TuyaMaintenanceAccessoryRepositoryImpl.AccessoryTimeValue(
                data as Int
        )
        // Rounds up, so 2.1f gives 3 and 2.0f stays 2.
        2 -> ceil(data as Float).toInt()
        else -> (data as Array<*>).filterIsInstance<MaintenanceAccessoryHistory>()
    }
}
