/*
 * Holds a float rectangle as a max/min pair per axis that can pass through an Android Parcel;
 * width and height are derived from the extents, and insetBy builds a shrunken copy.
 */
package com.zensavo.dralalor.map.permanent.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Every extent defaults to negative infinity, so a default box has a NaN width and height, because
 * -inf minus -inf is NaN.
 */
data class BoundingBox(
        var xMax: Float = Float.NEGATIVE_INFINITY,
        var xMin: Float = Float.NEGATIVE_INFINITY,
        var yMax: Float = Float.NEGATIVE_INFINITY,
        var yMin: Float = Float.NEGATIVE_INFINITY
) : Parcelable {

    val width: Float
        get() = xMax - xMin

    val height: Float
        get() = yMax - yMin

    /**
     * Reads in the order writeToParcel writes (xMax, xMin, yMax, yMin); changing only one side of
     * the pair scrambles the box.
     */
    constructor(parcel: Parcel) : this(parcel.readFloat(), parcel.readFloat(), parcel.readFloat(), parcel.readFloat())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(xMax)
        parcel.writeFloat(xMin)
        parcel.writeFloat(yMax)
        parcel.writeFloat(yMin)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Moves each edge inward, so x 0..10 inset by 2 becomes 2..8; the receiver itself is left
     * unchanged.
     */
    fun insetBy(dx: Float, dy: Float): BoundingBox {
        return BoundingBox(xMax - dx, xMin + dx, yMax - dy, yMin + dy)
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<BoundingBox> = object : Parcelable.Creator<BoundingBox> {
            override fun createFromParcel(parcel: Parcel): BoundingBox {
                return BoundingBox(parcel)
            }

            override fun newArray(size: Int): Array<BoundingBox?> {
                return arrayOfNulls(size)
            }
        }
    }
}
