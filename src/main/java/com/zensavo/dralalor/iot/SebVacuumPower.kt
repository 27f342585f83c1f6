/*
 * Maps vacuum-power strings to SILENT, NORMAL or STRONG.
 */
package com.zensavo.dralalor.iot

enum class SebVacuumPower(val value: String) {
    SILENT("SILENT"),
    NORMAL("NORMAL"),
    STRONG("STRONG");

    companion object {
        fun getFromValue(value: String?) : SebVacuumPower {
            for(power in SebVacuumPower.values()) {
                if(power.value == value) {
                    return power
                }
            }
            // Null or unmatched strings fall back to NORMAL, the middle setting.
            return NORMAL
        }
    }
}
