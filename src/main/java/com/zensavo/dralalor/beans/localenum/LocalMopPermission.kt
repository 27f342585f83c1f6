/*
 * Each mop permission state carries its wire value and the name used for tracking.
 */
package com.zensavo.dralalor.beans.localenum

enum class LocalMopPermission (val value: String, val trackingEvent: String) {
    ALLOWED("ALLOWED", "allowed"),
    NOT_ALLOWED("NOT_ALLOWED", "not_allowed"),
    UNAVAILABLE("UNAVAILABLE", "unavailable");

    companion object
}
