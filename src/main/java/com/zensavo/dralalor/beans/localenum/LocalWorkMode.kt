/*
 * Sweep and mop work modes; ONLY_MOP and UNKNOWN have a null trackingEvent.
 */
package com.zensavo.dralalor.beans.localenum

enum class LocalWorkMode(val trackingEvent: String?) {
    ONLY_SWEEP("vacuum_without_mop"),
    ONLY_MOP(null),
    SWEEP_THEN_MOP("vacuum_then_mop"),
    SWEEP_AND_MOP("vacuum_with_mop"),
    UNKNOWN(null);
}
