/*
 * ApplianceCapacity is a quantity with a unit. Gson reads it from JSON and Realm stores it. It can
 * be passed as a Parcelable and sorts by quantity. The with-methods change the object in place for
 * chained setup.
 */
package com.zensavo.modapplianceselection.api.data.remote.appliance.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

@Keep
open class ApplianceCapacity() : RealmObject(), Comparable<ApplianceCapacity>, Parcelable {

    @SerializedName(QUANTITY)
    var quantity: Float = 0.0f

    @SerializedName(UNIT)
    var unit: String = ""

    /**
     * This reads in the same order writeToParcel writes: the float, then the string. A null string
     * becomes "".
     */
    constructor(parcel: Parcel) : this() {
        quantity = parcel.readFloat()
        unit = parcel.readString() ?: ""
    }

    constructor(quantity: Float, unit: String) : this() {
        this.quantity = quantity
        this.unit = unit
    }

    /**
     * The unit is ignored, so 2.0 "L" and 2.0 "kg" compare as equal.
     */
    override fun compareTo(other: ApplianceCapacity) = quantity.compareTo(other.quantity)

    /**
     * This sets the value on this instance and returns it rather than a copy, so callers holding
     * the same object see the change.
     */
    fun withQuantity(quantity: Float): ApplianceCapacity {
        this.quantity = quantity

        return this
    }

    fun withUnit(unit: String): ApplianceCapacity {
        this.unit = unit

        return this
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(quantity)
        parcel.writeString(unit)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        internal const val QUANTITY = "quantity"
        internal const val UNIT = "unit"

        @JvmField
        val CREATOR = object : Parcelable.Creator<ApplianceCapacity> {
            override fun createFromParcel(parcel: Parcel): ApplianceCapacity {
                return ApplianceCapacity(parcel)
            }

            override fun newArray(size: Int): Array<ApplianceCapacity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
