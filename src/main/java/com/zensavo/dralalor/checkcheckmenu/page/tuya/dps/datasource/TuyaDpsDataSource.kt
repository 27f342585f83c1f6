/*
 * Contract for sending DP commands to a device and observing its DP schemas with live values.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.dps.datasource

interface TuyaDpsDataSource {
    suspend fun sendDpsCommands(dps: Map<String, Any?>)
    fun observeTuyaDpsSchema(): TuyaDpSchemaFlow
}
