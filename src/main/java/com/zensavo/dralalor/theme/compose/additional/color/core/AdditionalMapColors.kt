/*
 * Holds the seven resolved Compose colors for map fills, borders and room icons, and gives the
 * class value semantics by hand. Two instances are equal when all seven colors match, hashCode
 * folds the same seven fields in the same order, and toString prints them. Adding or renaming a
 * field therefore means changing equals, hashCode and toString together, or equal objects may hash
 * differently.
 */
package com.zensavo.dralalor.theme.compose.additional.color.core

import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color

@Stable
class AdditionalMapColors(
    val mapDefault: Color,
    val mapSelected: Color,
    val mapDisabled: Color,
    val mapCleanedArea: Color,
    val mapBordersOut: Color,
    val mapBordersIn: Color,
    val roomsIcons: Color
) {
    /**
     * Checks field by field and stops at the first mismatch; the identity check first returns true
     * at once when an instance is compared with itself.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdditionalMapColors) return false

        if (mapDefault != other.mapDefault) return false
        if (mapSelected != other.mapSelected) return false
        if (mapDisabled != other.mapDisabled) return false
        if (mapCleanedArea != other.mapCleanedArea) return false
        if (mapBordersOut != other.mapBordersOut) return false
        if (mapBordersIn != other.mapBordersIn) return false
        if (roomsIcons != other.roomsIcons) return false

        return true
    }

    override fun hashCode(): Int {
        // Starting from the first field's hash, each step multiplies the running value by 31 and
        // adds the next field's hash, so field order matters; Int overflow simply wraps.
        var result = mapDefault.hashCode()
        result = 31 * result + mapSelected.hashCode()
        result = 31 * result + mapDisabled.hashCode()
        result = 31 * result + mapCleanedArea.hashCode()
        result = 31 * result + mapBordersOut.hashCode()
        result = 31 * result + mapBordersIn.hashCode()
        result = 31 * result + roomsIcons.hashCode()
        return result
    }

    override fun toString(): String {
        // These locals shadow the properties of the same name, so the template below reads the
        // converted strings.
        val mapDefault = mapDefault.toString()
        val mapSelected = mapSelected.toString()
        val mapDisabled = mapDisabled.toString()
        val mapCleanedArea = mapCleanedArea.toString()
        val mapBordersOut = mapBordersOut.toString()
        val mapBordersIn = mapBordersIn.toString()
        val roomsIcons = roomsIcons.toString()
        return "AdditionalMapColors(mapDefault=$mapDefault, mapSelected=$mapSelected, " +
                "mapDisabled=$mapDisabled, mapCleanedArea=$mapCleanedArea, " +
                "mapBordersOut=$mapBordersOut, mapBordersIn=$mapBordersIn, roomsIcons=$roomsIcons)"
    }
}
