/*
 * Pairs a map id with an optional list of polygons and the raw response text as a Parcelable
 * report; its internal Builder mirrors these fields but lets mapId be null, unlike the data class.
 */
package cc.branerex.robartsdk2.datatypes

import cc.branerex.robartsdk2.internal.data.Polygon
import kotlinx.parcelize.Parcelize

@Parcelize
data class NNMap(
            val polygons: ArrayList<Polygon>?,
            val mapId: Int,
            @Transient
            override val rawResponse: String?
        ) : BaseReportable() {
            @Deprecated(message = "Builder pattern is deprecated, please use the kotlin data class directly")
            internal data class Builder(var polygons: ArrayList<Polygon>? = null, var mapId: Int? = null, var rawResponse: String? = null)
                : BaseReportableBuilder<NNMap, Builder>() {
                override fun setRawResponse(rawResponse: String?) {
                    this.rawResponse = rawResponse
                }
            }
        }
