package com.zensavo.dralalor.maintenance.data

/**
 * Compute the rangeTIme of the given accessory depending the robot datas
 */
sealed class AccessoryRangeTimeResolver {
    data object IotValue: AccessoryRangeTimeResolver() { val instance get() = this }
    /**
     * lifeTime is the lifetime held in the app rather than reported by the robot.
     */
    data class LocalValue(val lifeTime: Int): AccessoryRangeTimeResolver()
    data object NotAvailable: AccessoryRangeTimeResolver() { val instance get() = this }
}
