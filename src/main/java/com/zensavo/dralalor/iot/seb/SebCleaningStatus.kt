/*
 * Lists cleaning statuses with their string values and maps strings back to constants.
 */
package com.zensavo.dralalor.iot.seb

enum class SebCleaningStatus(val value: String) {
    CLEANING("CLEANING"),
    STANDBY("STANDBY"),
    CHARGING("CHARGING"),
    DOCKING("DOCKING"),
    STOP("STOP"),
    UPGRADING("UPGRADING"),
    ERROR("ERROR");

    companion object {
        /**
         * Scans every constant comparing value. Any unmatched string, including an empty one,
         * falls back to STANDBY instead of failing.
         */
        fun fromValue(value: String): SebCleaningStatus {
            for (status in SebCleaningStatus.values()) {
                if (status.value == value) return status
            }
            return STANDBY
        }
    }
}
