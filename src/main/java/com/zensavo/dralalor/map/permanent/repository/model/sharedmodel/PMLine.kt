package com.zensavo.dralalor.map.permanent.repository.model.sharedmodel

import android.os.Parcel
import android.os.Parcelable

import com.zensavo.dralalor.map.common.model.MapPoint

/**
 * Line is defined by a start and an end point.
 *
 * Equation: y = a * x + b
 * with a = (y1 - y0) / (x1 - x0) and b = y - a * x.
 * When (x1 - x0) equals 0 the line is vertical.
 */
class PMLine : Parcelable {
    var start: MapPoint
    var end: MapPoint

    /**
     * Slope of the line, not computed when the line is vertical.
     */
    var a = Float.NaN
        private set

    /**
     * Y value of the intersection with X=0, not computed when the line is vertical.
     */
    var b = Float.NaN
        private set
    var isVertical = false
        private set

    /**
     * Slope and intercept are derived right away, so a vertical line keeps a and b as NaN.
     */
    constructor(start: MapPoint, end: MapPoint) {
        this.start = start
        this.end = end
        updateLineBounds(start, end)
    }

    /**
     * The given a, b and isVertical override the values just computed from the points, so they can
     * disagree with start and end.
     */
    constructor(start: MapPoint, end: MapPoint, a: Float, b: Float, isVertical: Boolean) : this(start, end) {
        this.a = a
        this.b = b
        this.isVertical = isVertical
    }

    /**
     * Restores the stored slope, intercept and vertical flag instead of recomputing them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable<Parcelable>(MapPoint::class.java.classLoader) as? MapPoint ?: MapPoint(0f, 0f),
        parcel.readParcelable<Parcelable>(MapPoint::class.java.classLoader) as? MapPoint ?: MapPoint(0f, 0f),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readInt() != 0
    )

    fun getLineSize(): Float {
        return Math.sqrt(Math.pow((start.x - end.x).toDouble(), 2.0) + Math.pow((start.y - end.y).toDouble(), 2.0)).toFloat()
    }

    /**
     * Return the center of the line.
     */
    val center: MapPoint
        get() = MapPoint((start.x + end.x) / 2, (start.y + end.y) / 2)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(start, flags)
        parcel.writeParcelable(end, flags)
        parcel.writeFloat(a)
        parcel.writeFloat(b)
        parcel.writeInt(if (isVertical) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * When the new points form a vertical line, a and b keep their previous values rather than
     * becoming NaN.
     */
    fun updateLineBounds(start: MapPoint, end: MapPoint) {
        this.start = start
        this.end = end
        // Exact float comparison: x values differing by any tiny amount give a very steep finite
        // slope.
        if (this.end.x - this.start.x != 0.0f) {
            a = (this.end.y - this.start.y) / (this.end.x - this.start.x)
            b = this.start.y - a * this.start.x
            isVertical = false
        } else {
            isVertical = true
        }
    }

    /**
     * Check whether a point lies within the bounding box of the line or not
     */
    fun isInside(inputPoint: MapPoint): Boolean {
        // The bounds are inclusive, so points on the box edge count as inside.
        val xMax = (if (start.x > end.x) start else end).x
        val xMin = (if (start.x < end.x) start else end).x
        val yMax = (if (start.y > end.y) start else end).y
        val yMin = (if (start.y < end.y) start else end).y
        return inputPoint.x in xMin..xMax && inputPoint.y in yMin..yMax
    }

    /**
     * Compute the intersection between this line and the input line passed as parameter.
     * If there is no intersection, return null.
     */
    fun intersection(line: PMLine): MapPoint? {
        // Cross product of the two direction vectors; zero means parallel or degenerate segments.
        val denominator = (end.x - start.x) * (line.end.y - line.start.y) - (end.y - start.y) * (line.end.x - line.start.x)

        // Only an exactly zero cross product is treated as parallel.
        if (denominator == 0f) {
            return null
        } else {
            val u1 = ((line.start.x - start.x) * (line.end.y - line.start.y) - (line.start.y - start.y) * (line.end.x - line.start.x)) /
                    denominator
            val u2 = ((line.start.x - start.x) * (end.y - start.y) - (line.start.y - start.y) * (end.x - start.x)) /
                    denominator

            // u1 and u2 are the positions along each segment; both must lie in 0..1 for the
            // segments, not just the infinite lines, to meet.
            return if (u1 < 0 || u1 > 1 || u2 < 0 || u2 > 1) {
                null
            } else MapPoint(start.x + u1 * (end.x - start.x), start.y + u1 * (end.y - start.y))

        }
    }

    override fun toString(): String {
        return String.format("%s-%s", start.toString(), end.toString())
    }

    /**
     * Recomputes a and b from the copied points rather than copying the current fields.
     */
    fun copy() : PMLine {
        return PMLine(this.start.copy(), this.end.copy())
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PMLine> {
            override fun createFromParcel(parcel: Parcel): PMLine {
                return PMLine(parcel)
            }

            override fun newArray(size: Int): Array<PMLine?> {
                return arrayOfNulls(size)
            }
        }
    }

}
