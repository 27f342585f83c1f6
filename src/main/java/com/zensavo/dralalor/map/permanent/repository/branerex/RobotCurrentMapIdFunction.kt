/*
 * Reads the current-map id reply as a Number and truncates it through Int, so 7.9 gives 7.
 */
package com.zensavo.dralalor.map.permanent.repository.branerex

object RobotCurrentMapIdFunction : (Any?) -> Long {
    override fun invoke(p1: Any?): Long = (p1 as Number).toInt().toLong()
}
