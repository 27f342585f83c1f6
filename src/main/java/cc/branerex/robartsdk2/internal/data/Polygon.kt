/*
 * Parcelable polygon built from a list of lines. Its area value is computed once during
 * construction from the line end points, and a null or empty list is rejected.
 */
package cc.branerex.robartsdk2.internal.data

import android.os.Parcelable
import cc.branerex.robartsdk2.datatypes.Line
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
class Polygon(val lines: ArrayList<Line>?) : Parcelable {

    /**
     * Excluded from parceling; it holds the sum computed in init.
     */
    @IgnoredOnParcel
    var area: Float = 0.toFloat()

    init {
        if (lines == null || lines.isEmpty()) throw IllegalArgumentException("the polygon has no lines")

        this.area = 0.0f
        for (line in lines) {
            // A missing point counts as coordinate 0.
            val startX = line.startPoint?.x ?: 0.0f
            val endX = line.endPoint?.x ?: 0.0f
            val startY = line.startPoint?.y ?: 0.0f
            val endY = line.endPoint?.y ?: 0.0f

            // The trapezoid sum gives twice the signed area, with its sign set by winding
            // direction. Example: the square (0,0)→(1,0)→(1,1)→(0,1)→(0,0) gives terms 0, 0,
            // (0−1)(1+1)=−2 and 0, so the area is −2.
            this.area += (endX - startX) * (endY + startY)
        }
    }
}
