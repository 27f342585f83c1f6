/*
 * Maps cleaning-method strings to enum constants. getFromValue scans values() in declaration order
 * for an exact, case-sensitive match.
 */
package com.zensavo.dralalor.iot

enum class SebCleaningMethod(val value: String) {
    PAUSE("PAUSE"),
    /**
     * Here the constant name differs from its string, so lookups must use value, not name.
     */
    RANDOM("AUTO_CLEANING"),
    WALL_FOLLOW("WALL_FOLLOW"),
    SMART("SMART_CLEANING"),
    SPOT_SPIRAL("SPIRAL"),
    LEFT_SPIRAL("LEFT_SPIRAL"),
    RIGHT_SPIRAL("RIGHT_SPIRAL"),
    RIGHT_BOW("RIGHT_BOW"),
    LEFT_BOW("LEFT_BOW"),
    PARTIAL_BOW("PARTIAL_BOW"),
    CHARGE_GO("CHARGE_GO"),
    MOP("MOP"),
    SMALL_ROOM_CLEAN("SMALL_ROOM_CLEAN"),
    BACK_TO_DOCK("BACK_TO_DOCK"),
    SLEEP("SLEEP"),
    SCHEDULE_CLEAN("SCHEDULE_CLEAN");

    companion object {
        /**
         * A null value matches nothing and falls back to RANDOM, as does "spiral" in lower case.
         */
        fun getFromValue(value: String?) : SebCleaningMethod {
            for(status in values()) {
                if(status.value == value) {
                    return status
                }
            }

            // unknown or missing cleaning method
            return RANDOM
        }
    }


}
