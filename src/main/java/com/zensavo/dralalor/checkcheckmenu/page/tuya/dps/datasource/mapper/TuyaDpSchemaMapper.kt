/*
 * Converts a short access-mode code into a TuyaDpMode, and accepts only the three exact lowercase
 * codes.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.dps.datasource.mapper

import com.zensavo.dralalor.checkcheckmenu.page.tuya.dps.datasource.model.shared.TuyaDpMode

object TuyaDpSchemaMapper {
    /**
     * Matching is case-sensitive, so "RO" or " ro" throws IllegalArgumentException.
     */
    fun parseMode(mode: String): TuyaDpMode {
        return when (mode) {
            "ro" -> TuyaDpMode.READ_ONLY
            "wo" -> TuyaDpMode.WRITE_ONLY
            "rw" -> TuyaDpMode.READ_WRITE
            else -> throw IllegalArgumentException("Unknown mode: $mode")
        }
    }
}
