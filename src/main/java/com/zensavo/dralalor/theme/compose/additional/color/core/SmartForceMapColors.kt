/*
 * Holds seven Android color resource IDs for map fills, borders and room icons rather than
 * resolved colors, so a caller must resolve each ID before drawing. Equality and hashing use the
 * integer IDs themselves. Two IDs that resolve to the same color still make the objects unequal,
 * and one ID that resolves differently per theme still makes them equal.
 */
package com.zensavo.dralalor.theme.compose.additional.color.core

import androidx.compose.runtime.Stable

@Stable
class SmartForceMapColors(
    val mapDefaultColorResId: Int,
    val mapSelectedColorResId: Int,
    val mapDisabledColorResId: Int,
    val mapCleanedAreaColorResId: Int,
    val mapBordersOutColorResId: Int,
    val mapBordersInColorResId: Int,
    val roomsIconsColorResId: Int
) {
    /**
     * Compares the raw integer IDs, not the colors they point to, and returns false at the first
     * differing ID.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SmartForceMapColors) return false

        if (mapDefaultColorResId != other.mapDefaultColorResId) return false
        if (mapSelectedColorResId != other.mapSelectedColorResId) return false
        if (mapDisabledColorResId != other.mapDisabledColorResId) return false
        if (mapCleanedAreaColorResId != other.mapCleanedAreaColorResId) return false
        if (mapBordersOutColorResId != other.mapBordersOutColorResId) return false
        if (mapBordersInColorResId != other.mapBordersInColorResId) return false
        if (roomsIconsColorResId != other.roomsIconsColorResId) return false

        return true
    }

    override fun hashCode(): Int {
        // Int.hashCode is the value itself, so with IDs 1 and 2 in the first two fields the
        // running value is 31 * 1 + 2 = 33 before the third ID is folded in.
        var result = mapDefaultColorResId.hashCode()
        result = 31 * result + mapSelectedColorResId.hashCode()
        result = 31 * result + mapDisabledColorResId.hashCode()
        result = 31 * result + mapCleanedAreaColorResId.hashCode()
        result = 31 * result + mapBordersOutColorResId.hashCode()
        result = 31 * result + mapBordersInColorResId.hashCode()
        result = 31 * result + roomsIconsColorResId.hashCode()
        return result
    }

    override fun toString(): String {
        // Prints the raw integer IDs, not color values.
        return "SmartForceMapColors(" +
                "mapDefaultColorResId=$mapDefaultColorResId, " +
                "mapSelectedColorResId=$mapSelectedColorResId, " +
                "mapDisabledColorResId=$mapDisabledColorResId, " +
                "mapCleanedAreaColorResId=$mapCleanedAreaColorResId, " +
                "mapBordersOutColorResId=$mapBordersOutColorResId, " +
                "mapBordersInColorResId=$mapBordersInColorResId, " +
                "roomsIconsColorResId=$roomsIconsColorResId" +
                ")"
    }
}
