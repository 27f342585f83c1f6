/*
 * Lists three vacuum power levels, each with an identical string value.
 */
package com.zensavo.dralalor.iot.seb

enum class SebVacuumPower(val value: String) {
    SILENT("SILENT"),
    NORMAL("NORMAL"),
    STRONG("STRONG");

    companion object
}
