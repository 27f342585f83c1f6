/*
 * A Parcelable descriptor of a map: id, name, a permanence flag and statistics. The no-argument
 * constructor gives 0, "", false and an empty MapStatistics().
 */
package com.zensavo.dralalor.map.permanent.repository.model.sharedmodel

import android.os.Parcel
import android.os.Parcelable

/**
 * mapId and mapName are var, so changing them after the object is stored in a hash-based
 * collection alters its generated hashCode.
 */
public data class LocalMapInfo(
    var mapId: Long,
    var mapName: String,
    val isPermanent: Boolean,
    val statistics: MapStatistics
): Parcelable {
    public constructor(): this(
        mapId = 0,
        mapName = "",
        isPermanent = false,
        statistics = MapStatistics()
    )

    /**
     * Read order matches writeToParcel. A null name becomes "", the flag is decoded from 0/1, and
     * missing statistics become MapStatistics().
     */
    public constructor(parcel: Parcel) : this(
        mapId = parcel.readLong(),
        mapName = parcel.readString() ?: "",
        isPermanent = parcel.readInt() != 0,
        statistics = parcel.readParcelable<Parcelable>(MapStatistics::class.java.classLoader) as? MapStatistics ?: MapStatistics()
    )


    public override fun describeContents(): Int = 0

    public override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeLong(mapId)
            writeString(mapName)
            writeInt(if (isPermanent) 1 else 0)
            writeParcelable(statistics, flags)
        }
    }

    public companion object CREATOR : Parcelable.Creator<LocalMapInfo> {
        public override fun createFromParcel(parcel: Parcel): LocalMapInfo =
            LocalMapInfo(parcel)

        public override fun newArray(size: Int): Array<LocalMapInfo?> = arrayOfNulls(size)

    }
}
