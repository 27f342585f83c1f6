package com.zensavo.dralalor.cycle.data.manual.realm

/**
 * Carpet data sets a manual mode wish could name (stored by their names).
 */
enum class DataSet {
    PILE_PREDOMINANT,
    CARPET_PREDOMINANT,
    PILE_CARPET_MIXED
}
