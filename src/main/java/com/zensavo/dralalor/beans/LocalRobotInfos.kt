/*
 * Carries four robot identity strings and parcels them by hand: writeToParcel writes the fields in
 * a fixed order, and CREATOR reads them back in that same order to rebuild an equal instance.
 */
package com.zensavo.dralalor.beans

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

/**
 * Class encapsulating robot information.
 */
class LocalRobotInfos(val name: String, val uniqueId: String, val model: String, val firmware: String): Parcelable {

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocalRobotInfos) return false

        if (name != other.name) return false
        if (uniqueId != other.uniqueId) return false
        if (model != other.model) return false
        if (firmware != other.firmware) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + uniqueId.hashCode()
        result = 31 * result + model.hashCode()
        result = 31 * result + firmware.hashCode()
        return result
    }

    override fun toString(): String {
        return "LocalRobotInfos(name=$name, uniqueId=$uniqueId, model=$model, firmware=$firmware)"
    }

    /**
     * The write order must match the read order in createFromParcel, because swapping any two
     * lines would silently swap those fields on the receiving side.
     */
    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(name)
        parcel.writeString(uniqueId)
        parcel.writeString(model)
        parcel.writeString(firmware)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static Java field, which is where the Android parcel
         * machinery looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<LocalRobotInfos> = object : Parcelable.Creator<LocalRobotInfos> {
            override fun createFromParcel(parcel: Parcel): LocalRobotInfos {
                // A null read becomes an empty string, so the non-null constructor parameters are
                // always satisfied.
                val name = parcel.readString() ?: ""
                val uniqueId = parcel.readString() ?: ""
                val model = parcel.readString() ?: ""
                val firmware = parcel.readString() ?: ""

                return LocalRobotInfos(
                    name, uniqueId, model, firmware
                )
            }

            override fun newArray(size: Int): Array<LocalRobotInfos?> {
                return arrayOfNulls(size)
            }
        }
    }

}
