/*
 * Each RoomSubtypeItemList is one selectable room type in a list. The context constructor maps a
 * LocalRoomType to a localized title and a 24dp icon, and keeps the enum ordinal as roomTypeIndex.
 * Sorting puts the "other" entry first and orders the rest by title. Instances cross process or
 * screen boundaries through Parcelable, which carries the index, the title and the icon id.
 */
package com.zensavo.dralalor.beans.item_list

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.zensavo.dralalor.beans.localenum.LocalRoomType
import com.zensavo.aspitefal.R
import kotlin.jvm.JvmField

/**
 * The title is lateinit, so an instance built with the empty constructor throws if title is read
 * before it is set.
 */
class RoomSubtypeItemList : Parcelable, Comparable<RoomSubtypeItemList> {
    /**
     * This holds the LocalRoomType ordinal, or -1 when no type was given, so reordering that enum
     * changes what a stored index means.
     */
    var roomTypeIndex = -1
    lateinit var title : String
    var iconResId = -1
    /**
     * Only the NONE branch sets this, and compareTo reads it to pin the "other" entry to the top.
     */
    private var isOther = false

    /**
     * The CREATOR uses this constructor and then fills the fields it reads from the parcel.
     */
    constructor() {
        // Empty for Parcelable
    }

    constructor(context: Context, roomType: LocalRoomType) : this() {
        this.roomTypeIndex = roomType.ordinal
        // The when has no else branch, so a new LocalRoomType entry forces a new branch here with
        // a title and an icon.
        when (roomType) {
            LocalRoomType.BATH -> {
                title = context.getString(R.string.area_room_type_bathroom)
                iconResId = R.drawable.ic_bathroom_24
            }
            LocalRoomType.CORRIDOR -> {
                title = context.getString(R.string.area_room_type_corridor)
                iconResId = R.drawable.ic_corridor_24
            }
            LocalRoomType.DINING -> {
                title = context.getString(R.string.area_room_type_dining)
                iconResId = R.drawable.ic_dining_room_24
            }
            LocalRoomType.HALLWAY -> {
                title = context.getString(R.string.area_room_type_hallway)
                iconResId = R.drawable.ic_entry_24
            }
            LocalRoomType.KIDS -> {
                title = context.getString(R.string.area_room_type_kids)
                iconResId = R.drawable.ic_others_24
            }
            LocalRoomType.KITCHEN -> {
                title = context.getString(R.string.area_room_type_kitchen)
                iconResId = R.drawable.ic_kitchen_24
            }
            LocalRoomType.LAVATORY -> {
                title = context.getString(R.string.area_room_type_lavatory)
                iconResId = R.drawable.ic_toilets_24
            }
            LocalRoomType.LIVING -> {
                title = context.getString(R.string.area_room_type_living)
                iconResId = R.drawable.ic_living_room_24
            }
            LocalRoomType.OFFICE -> {
                title = context.getString(R.string.area_room_type_office)
                iconResId = R.drawable.ic_office_24
            }
            LocalRoomType.SLEEPING -> {
                title = context.getString(R.string.area_room_type_sleeping_room)
                iconResId = R.drawable.ic_bedroom_24
            }
            LocalRoomType.STORAGE -> {
                title = context.getString(R.string.area_room_type_storage)
                iconResId = R.drawable.ic_dressing_room_24
            }
            // NONE is shown as "other" and is the only type flagged isOther.
            LocalRoomType.NONE -> {
                isOther = true
                title = context.getString(R.string.area_room_type_other)
                iconResId = R.drawable.ic_others_24
            }
        }
    }

    /**
     * isOther is tested before the titles are compared. For example, "other" against "Kitchen"
     * gives -1, and "Kitchen" against "Office" compares the titles by string order.
     */
    override fun compareTo(other: RoomSubtypeItemList): Int {
        return when {
            isOther -> -1
            other.isOther -> 1
            else -> title.compareTo(other.title)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in the order index, title, icon, and createFromParcel must read them back
     * in that same order. isOther is not written.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(roomTypeIndex)
        parcel.writeString(title)
        parcel.writeInt(iconResId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RoomSubtypeItemList> = object : Parcelable.Creator<RoomSubtypeItemList> {
            override fun createFromParcel(parcel: Parcel): RoomSubtypeItemList {
                val roomSubtypeItemList = RoomSubtypeItemList()
                roomSubtypeItemList.roomTypeIndex = parcel.readInt()
                // A null string from the parcel becomes an empty title, so the lateinit title is
                // always set.
                roomSubtypeItemList.title = parcel.readString() ?: ""
                roomSubtypeItemList.iconResId = parcel.readInt()
                return roomSubtypeItemList
            }

            override fun newArray(size: Int): Array<RoomSubtypeItemList?> {
                return arrayOfNulls(size)
            }
        }
    }
}
