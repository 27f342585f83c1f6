package com.zensavo.dralalor.map.permanent.repository.model.sharedmodel

import android.os.Parcel
import android.os.Parcelable
import com.zensavo.dralalor.map.common.model.MapPoint
import kotlin.jvm.JvmField
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * A 2D straight line.
 */
public class Line : Parcelable {
    /**
     * The slope of the line.
     */
    public var slope: Float
        private set

    /**
     * The y intercept of the line.
     */
    public var yIntercept: Float
        private set

    /** Whether the line has undefined slope. */
    public var vertical: Boolean
        private set

    /** The line's starting point. */
    public var start: MapPoint
        private set

    /** The line's ending point. */
    public var end: MapPoint
        private set

    /**
     * Create a new line through two points.
     * @param start A point on this line.
     * @param end Another point on this line.
     */
    public constructor(start: MapPoint, end: MapPoint) {
        // Slope and intercept start as NaN so a vertical line never carries a computed value;
        // setEndpoints fills them only for non-vertical lines.
        slope = Float.NaN
        yIntercept = Float.NaN
        vertical = false
        this.start = start
        this.end = end
        setEndpoints(start, end)
    }

    /**
     * Set the line's endpoints.
     * The underlying slope and intercept are recalculated unless the line is vertical.
     * @param start The new starting point.
     * @param end The new ending point.
     */
    public fun setEndpoints(start: MapPoint, end: MapPoint) {
        this.start = start
        this.end = end
        // Equal x means undefined slope. Slope and intercept keep their previous values here, so
        // read them only when vertical is false.
        if(end.x - start.x == 0F) {
            vertical = true
        } else {
            vertical = false
            // Example: start (1,2), end (3,6) gives slope 4/2 = 2 and intercept 2 - 2*1 = 0.
            slope = (end.y - start.y) /
                    (end.x - start.x)
            yIntercept = start.y - slope * start.x
        }
    }

    /**
     * Check whether a point is between the two line endpoints.
     * @param inputPoint The point to check.
     * @return True if in bounds, false otherwise.
     */
    public fun isWithinBounds(inputPoint: MapPoint): Boolean {
        // This is a bounding-box test with inclusive edges, so a point off the line but inside the
        // box also returns true.
        val maxX: Float = if (start.x > end.x) start.x else end.x
        val minX: Float = if (start.x < end.x) start.x else end.x
        val maxY: Float = if (start.y > end.y) start.y else end.y
        val minY: Float = if (start.y < end.y) start.y else end.y
        return (inputPoint.x in minX..maxX) && (inputPoint.y in minY..maxY)
    }

    /**
     * Determine the length of the line.
     * @return The line's length.
     */
    public fun length(): Float {
        // Example: (0,0) to (3,4) gives sqrt(9 + 16) = 5.
        return sqrt(
                (start.x - end.x).toDouble().pow(2.0) + (start.y - end.y).toDouble().pow(2.0)
        ).toFloat()
    }

    /**
     * Determines the point in the middle of the line.
     * @return The midpoint point.
     */
    public fun midpoint(): MapPoint {
        // Example: (0,0) and (4,2) give the midpoint (2,1).
        return MapPoint((end.x + start.x) / 2, (end.y + start.y) / 2)
    }

    /**
     * Returns a string representation of the line.
     */
    override fun toString(): String {
        return String.format("%s,%s", start.toString(),
                end.toString())
    }

    /** {@inheritDoc} */
    public override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is Line) return false
        // Direction matters: a line from A to B is not equal to one from B to A.
        return if(start != other.start) false else end == other.end
    }

    /** {@inheritDoc} */
    public override fun hashCode(): Int {
        var result = start.hashCode()
        result = 31 * result + end.hashCode()
        return result
    }

    public override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order written here must match the read order in createFromParcel.
     */
    public override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(start, flags)
        parcel.writeParcelable(end, flags)
        parcel.writeFloat(slope)
        parcel.writeFloat(yIntercept)
        parcel.writeInt(if (vertical) 1 else 0)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<Line> =
            object : Parcelable.Creator<Line> {
                override fun createFromParcel(parcel: Parcel): Line {
                    // A missing or mistyped point falls back to the origin instead of failing.
                    val start: MapPoint? =
                        (parcel.readParcelable<Parcelable>(MapPoint::class.java.classLoader) as? MapPoint)
                    val end: MapPoint? =
                        (parcel.readParcelable<Parcelable>(MapPoint::class.java.classLoader) as? MapPoint)
                    val slope = parcel.readFloat()
                    val yIntercept = parcel.readFloat()
                    val vertical = parcel.readInt() != 0
                    // Slope, intercept and vertical are restored from the parcel after
                    // construction and override the values the constructor derived.
                    return Line(start = start ?: MapPoint(0F, 0F), end = end ?: MapPoint(0F, 0F)).apply {
                        this.slope = slope
                        this.yIntercept = yIntercept
                        this.vertical = vertical
                    }
                }

                override fun newArray(size: Int): Array<Line?> {
                    return arrayOfNulls(size)
                }
            }

        public fun copy(line: Line): Line {
            // Slope and intercept are recomputed from the endpoints, not copied.
            return Line(line.start, line.end)
        }
    }
}
