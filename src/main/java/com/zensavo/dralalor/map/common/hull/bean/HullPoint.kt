/*
 * 2D point with value equality and a text form for keys.
 */
package com.zensavo.dralalor.map.common.hull.bean

data class HullPoint(
    val x: Double,
    val y: Double
) {
    fun toKeyString() = "$x ,$y"
}
