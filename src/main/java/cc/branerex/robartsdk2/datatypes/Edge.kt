package cc.branerex.robartsdk2.datatypes

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * All diffent types of edges
 *
 * @property from index of the first point
 * @property to index of the second point
 * @property line type of the edge
 */
@Parcelize
data class Edge(
    val from: Int?,
    val to: Int?,
    val line: Line?
) : Parcelable {

    /**
     * @suppress
     */
    @Deprecated(
        level = DeprecationLevel.WARNING,
        message = "Builder pattern is deprecated, please use the kotlin data class directly"
    )
    /**
     * All fields default to null, so build() with nothing set yields an Edge whose from, to and
     * line are all null; no field is checked. Prefer calling the Edge constructor directly.
     */
    data class Builder(
        val from: Int? = null,
        val to: Int? = null,
        val line: Line? = null
    ) {
        /**
         * @suppress
         */
        fun build(): Edge = Edge(
            from,
            to,
            line
        )
    }

    /**
     * @suppress
     */
    companion object {
        /**
         * @suppress
         */
        fun create(from: Int?, to: Int?, line: Line?): Edge = Edge(
            from,
            to,
            line
        )
    }
}
