package com.zensavo.dralalor.map.permanent.repository.branerex

import cc.branerex.robartsdk2.datatypes.TopoMap
import com.zensavo.dralalor.map.permanent.repository.model.mapper.toMapPoint
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Door
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Line

/**
 * Turns each edge into a Door. Edges with a missing id, line or endpoint are dropped rather than
 * failing the whole map.
 */
object DoorsFromTopoMapFunction : (TopoMap) -> List<Door> {
    override fun invoke(topoMap: TopoMap): List<Door> {
        // When the edge list is absent, the result is an empty list.
        val edges = topoMap.f_2 ?: return emptyList()
        return edges.mapNotNull { edge ->
            val fromId = edge.d ?: return@mapNotNull null
            val toId = edge.e ?: return@mapNotNull null
            val line = edge.f ?: return@mapNotNull null
            val startPoint = line.d?.toMapPoint() ?: return@mapNotNull null
            val endPoint = line.e?.toMapPoint() ?: return@mapNotNull null

            Door(
                from = fromId,
                to = toId,
                line = Line(
                    startPoint = startPoint,
                    endPoint = endPoint
                )
            )
        }
    }
}
