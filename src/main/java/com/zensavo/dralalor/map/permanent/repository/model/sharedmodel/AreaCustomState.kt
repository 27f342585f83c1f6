package com.zensavo.dralalor.map.permanent.repository.model.sharedmodel

/**
 * The current customized state of an area.
 */
enum class AreaCustomState(val value: String) {
    /**
     * The string values are the wire names matched when mapping an area state.
     */
    SPOT("spot"),
    NO_MOP("no_mop"),

    /** An area custom state this app can't handle */
    UNKNOWN("unknown");

    companion object
}
