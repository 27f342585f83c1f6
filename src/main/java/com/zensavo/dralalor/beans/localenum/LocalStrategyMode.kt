/*
 * Cleaning strategies, each with a raw value and a tracking event name; toSweepCount maps DEEP to
 * 2 passes, NONE to 0, and NORMAL or UNKNOWN to 1.
 */
package com.zensavo.dralalor.beans.localenum

enum class LocalStrategyMode(
        val value: String,
        val trackingEvent: String
) {
    NORMAL("NORMAL", "cleaning_strategy_standard"),
    DEEP("DEEP", "cleaning_strategy_intensive"),
    NONE("NONE", "cleaning_strategy_standard"),
    UNKNOWN("UNKNOWN", "cleaning_strategy_standard");

    fun toSweepCount(): Int {
        return when (this) {
            DEEP -> 2
            NONE -> 0
            else -> 1
        }
    }

    companion object
}
