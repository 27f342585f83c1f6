/*
 * Holds one cell's state. Equality covers all four fields, including the selection flag, and the
 * adapter's diff compares items that way.
 */
package com.zensavo.dralalor.widget.roomtypeselector

import androidx.annotation.DrawableRes
import com.zensavo.dralalor.beans.localenum.LocalRoomType

internal data class RoomTypeSelectorAdapterItem(
    val roomType: LocalRoomType,
    @DrawableRes val iconResourceId: Int,
    val roomTypeName: String,
    val isSelected: Boolean,
)
