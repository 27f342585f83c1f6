package com.zensavo.dralalor.cycle.data.manual.realm

/**
 * Carpet pattern values of the stored manual mode wishes.
 */
object CarpetPatternRealm {
    const val DATA_SET_NOT_SELECTED = "DATA_SET_NOT_SELECTED"
}
