package com.zensavo.dralalor.widget.roomtypeselector

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zensavo.dralalor.beans.item_list.RoomSubtypeItemList
import com.zensavo.dralalor.beans.localenum.LocalRoomType

/**
 * The room types a room may take (all but NONE), each with its icon and name, the selected one
 * highlighted; a tapped type becomes the selected one and is handed on with its name.
 */
class RoomTypeSelector @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {

    private var onSelectedRoomTypeChanged: ((LocalRoomType, String) -> Unit)? = null
    private val roomTypeAdapter = RoomTypeSelectorAdapter { selectItem(it as RoomTypeSelectorAdapterItem, true) }

    init {
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        adapter = roomTypeAdapter
        setSelectedRoomType(null)
    }

    fun setOnSelectedRoomTypeChanged(listener: (roomType: LocalRoomType, roomTypeName: String) -> Unit) {
        onSelectedRoomTypeChanged = listener
    }

    /** Highlights [roomType]; null highlights none. */
    fun setSelectedRoomType(roomType: LocalRoomType?) {
        roomTypeAdapter.submitList(
            LocalRoomType.values().filter { it != LocalRoomType.NONE }.map { type ->
                val subtype = RoomSubtypeItemList(context, type)
                RoomTypeSelectorAdapterItem(type, subtype.iconResId, subtype.title, type == roomType)
            }
        )
    }

    internal fun selectItem(item: RoomTypeSelectorAdapterItem, notifyListener: Boolean) {
        setSelectedRoomType(item.roomType)
        if (notifyListener) onSelectedRoomTypeChanged?.invoke(item.roomType, item.roomTypeName)
    }
}
