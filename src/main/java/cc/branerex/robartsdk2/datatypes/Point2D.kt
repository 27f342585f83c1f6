/*
 * Represents a two-dimensional point with nullable float coordinates as a BaseShape, which can
 * also be assembled through the public Builder that newBuilder returns.
 */
package cc.branerex.robartsdk2.datatypes

import cc.branerex.robartsdk2.datatypes.shapes.BaseShape
import kotlinx.parcelize.Parcelize

@Parcelize
data class Point2D(val x: Float?, val y: Float?) : BaseShape<Point2D.Builder>() {
    @Deprecated(message = "Builder pattern is deprecated, please use the kotlin data class directly")
    data class Builder(var x: Float? = null, var y: Float? = null)
        : BaseShape.BaseShapeBuilder<Point2D>() {
        fun setPoints(list: List<Point2D>?) {
            //does nothing
        }

        fun build(): Point2D? = Point2D(x, y)
    }

    /**
     * trimIndent drops the blank first and last lines and the shared indent, so Point2D(1f, 2f)
     * prints x: 1.0, y: 2.0 followed by a newline.
     */
    override fun toString(): String = """
             x: $x, y: $y
             
             """.trimIndent()

    companion object {
        @JvmStatic
        fun newBuilder(): Point2D.Builder = Point2D.Builder().also { builder ->
            builder.x = null
            builder.y = null
        }
    }
}
