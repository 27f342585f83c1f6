package com.zensavo.dralalor.guidedtour

/**
 * Test tags of the guided tour's elements, for UI tests to find them.
 */
object TestTag {
    const val GUIDED_TOUR_CLOSE_ICON = "guided_tour_close_icon"
}
