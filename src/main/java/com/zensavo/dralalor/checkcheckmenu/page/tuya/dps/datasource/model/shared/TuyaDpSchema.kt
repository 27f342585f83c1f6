/*
 * Joins a data point's id and name with its access mode and typed values.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.dps.datasource.model.shared

data class TuyaDpSchema (
    val id: String,
    val name: String,
    val mode: TuyaDpMode,
    val values: TuyaDpSchemaValues,
)
