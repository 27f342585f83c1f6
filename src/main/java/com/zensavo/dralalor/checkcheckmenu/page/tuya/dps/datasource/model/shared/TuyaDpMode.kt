/*
 * Access modes a data point can have, parsed from ro, wo and rw.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.dps.datasource.model.shared

enum class TuyaDpMode {
    READ_ONLY,
    WRITE_ONLY,
    READ_WRITE
}
