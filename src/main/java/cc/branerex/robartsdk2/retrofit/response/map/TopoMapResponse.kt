/*
 * Holds a topological map reply: an optional map id and node and edge lists that default to empty;
 * rawResponse overrides RobResponse's and is skipped by the JSON adapter.
 */
package cc.branerex.robartsdk2.retrofit.response.map

import cc.branerex.robartsdk2.retrofit.response.RobResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class TopoMapResponse(
    @Json(name = "map_id")
    val mapId: Int? = null,

    @Json(name = "nodes")
    val nodes: List<NodeResponse> = emptyList(),

    @Json(name = "edges")
    val edges: List<EdgeResponse> = emptyList(),

    @Transient
    override var rawResponse: String? = null
) : RobResponse() {
}
