/*
 * Maps cleaning-status strings to enum constants by exact match on value.
 */
package com.zensavo.dralalor.iot

enum class SebCleaningStatus(val value: String)
{
    CLEANING("CLEANING"),
    STANDBY("STANDBY"),
    CHARGING("CHARGING"),
    DOCKING("DOCKING"),
    STOP("STOP"),
    UPGRADING("UPGRADING"),
    ERROR("ERROR");

    companion object {
        /**
         * Unlike the other lookups, this one takes a non-null String. An unmatched string such as
         * "IDLE" yields STANDBY.
         */
        fun getFromValue(value: String) : SebCleaningStatus {
            for(status in values()) {
                if(status.value == value) {
                    return status
                }
            }

            // unknown status
            return STANDBY
        }
    }
}
