package cc.branerex.robartsdk2.datatypes

import cc.branerex.robartsdk2.internal.data.Polygon
import kotlinx.parcelize.Parcelize

/**
 * Represents the map with all the requested polygon features
 *
 * @param polygons a list of polygons. Can be null if no polygons are available for the requested map
 * @param mapId indicates from which map the data was collected from
 */
@Parcelize
data class PolygonMap(
    val polygons: ArrayList<Polygon>?,
    val mapId: Int,
    @Transient override val rawResponse: String?
) : BaseReportable() {

    /**
     * Deprecated builder. It only holds nullable fields. Construct PolygonMap directly instead.
     */
    @Deprecated("Builder pattern is deprecated, please use the kotlin data class directly")
    class Builder : BaseReportableBuilder<PolygonMap, Builder>() {

        var polygons: ArrayList<Polygon>? = null
        /**
         * Nullable here even though PolygonMap.mapId is a non-null Int, so an unset builder can be
         * told apart from map 0.
         */
        var mapId: Int? = null

        /**
         * Exposes rawResponse to Java as a plain public field alongside the overridden setter.
         */
        @JvmField
        var rawResponse: String? = null

        override fun setRawResponse(rawResponse: String?) {
            this.rawResponse = rawResponse
        }

        /**
         * Builders are equal when all three fields match, including rawResponse. Lists compare
         * element by element.
         */
        override fun equals(other: Any?) = when {
            this === other -> true
            other !is Builder -> false
            polygons != other.polygons -> false
            mapId != other.mapId -> false
            else -> rawResponse == other.rawResponse
        }

        /**
         * Must stay consistent with equals. Each null field contributes 0, and each step
         * multiplies by 31 before adding the next field.
         */
        override fun hashCode(): Int {
            var result = polygons?.hashCode() ?: 0
            result = 31 * result + (mapId?.hashCode() ?: 0)
            result = 31 * result + (rawResponse?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
            "Builder(polygons=$polygons, mapId=$mapId, rawResponse=$rawResponse)"
    }
}
