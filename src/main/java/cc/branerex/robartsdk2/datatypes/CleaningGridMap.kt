/*
 * Models a grid map of cleaned areas as a parcelable, immutable value: a map id, the grid
 * dimensions, the lower-left corner, a resolution, a list of cleaned values, a timestamp and the
 * raw response. A deprecated mutable builder mirrors every field. Its equals and hashCode walk the
 * same fields in the same order, so equal builders hash alike.
 */
package cc.branerex.robartsdk2.datatypes

import kotlinx.parcelize.Parcelize

/**
 * Grid Map used to identify cleaned areas
 */
@Parcelize
data class CleaningGridMap(
    val mapId: Int?,
    val sizeX: Int?,
    val sizeY: Int?,
    val lowerLeft: Point2D?,
    val resolution: Float?,
    val cleaned: ArrayList<Int>?,

    val timestamp: Long?,
    @Transient override val rawResponse: String?
) : BaseReportable() {

    @Deprecated("Builder pattern is deprecated, please use the kotlin data class directly")
    class Builder : BaseReportableBuilder<CleaningGridMap, Builder>() {
        var mapId: Int? = null
        var sizeX: Int? = null
        var sizeY: Int? = null
        var lowerLeft: Point2D? = null
        var resolution: Float? = null
        /**
         * This field is compared by list content, so two builders holding equal but distinct lists
         * are equal.
         */
        var cleaned: ArrayList<Int>? = null
        var timestamp: Long? = null
        @JvmField
        var rawResponse: String? = null

        override fun setRawResponse(rawResponse: String?) {
            this.rawResponse = rawResponse
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Builder) return false

            if (mapId != other.mapId) return false
            if (sizeX != other.sizeX) return false
            if (sizeY != other.sizeY) return false
            if (lowerLeft != other.lowerLeft) return false
            // Casting to Any? makes this compare boxed Floats with equals rather than IEEE rules.
            // NaN then matches NaN and 0.0 differs from -0.0, which keeps equals consistent with
            // the Float hash used below.
            if ((resolution as Any?) != other.resolution) return false
            if (cleaned != other.cleaned) return false
            if (timestamp != other.timestamp) return false
            if (rawResponse != other.rawResponse) return false

            return true
        }

        override fun hashCode(): Int {
            // The hash starts from mapId, then each later field multiplies by 31 and adds its own
            // hash. For example, mapId 2 and sizeX 3 give 65 before the sizeY step.
            var result = mapId?.hashCode() ?: 0
            result = 31 * result + (sizeX?.hashCode() ?: 0)
            result = 31 * result + (sizeY?.hashCode() ?: 0)
            result = 31 * result + (lowerLeft?.hashCode() ?: 0)
            result = 31 * result + (resolution?.hashCode() ?: 0)
            result = 31 * result + (cleaned?.hashCode() ?: 0)
            result = 31 * result + (timestamp?.hashCode() ?: 0)
            result = 31 * result + (rawResponse?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Builder(mapId=$mapId, sizeX=$sizeX, sizeY=$sizeY, lowerLeft=$lowerLeft, resolution=$resolution, " +
                    "cleaned=$cleaned, timestamp=$timestamp, rawResponse=$rawResponse)"
        }
    }

    companion object
}
