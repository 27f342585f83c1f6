package com.zensavo.dralalor.maintenance.communication

/**
 * Receives each maintenance result with its type; the error is set when the robot reported one.
 */
fun interface MaintenanceResultInterface {
    fun emit(resultType: MaintenanceDictionary.Results, result: Any?, error: Throwable?)
}
