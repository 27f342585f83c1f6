/*
 * Turns a topo map's edges into doors, each holding the two ids it joins and a line between two
 * map points.
 */
package com.zensavo.dralalor.map.permanent.repository.branerex

import cc.branerex.robartsdk2.datatypes.TopoMap
import com.zensavo.dralalor.map.permanent.repository.model.mapper.toMapPoint
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Door
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Line

object DoorsFromTopoMapFunction : (TopoMap) -> List<Door> {
    override fun invoke(topoMap: TopoMap): List<Door> {
        val edges = topoMap.edges ?: return emptyList()
        // An edge missing either id, its line or either converted endpoint is dropped instead of
        // failing the list. A topo map without edges gives an empty list.
        return edges.mapNotNull { edge ->
            val fromId = edge.from ?: return@mapNotNull null
            val toId = edge.to ?: return@mapNotNull null
            val line = edge.line ?: return@mapNotNull null
            val startPoint = line.startPoint?.toMapPoint() ?: return@mapNotNull null
            val endPoint = line.endPoint?.toMapPoint() ?: return@mapNotNull null

            Door(
                from = fromId,
                to = toId,
                line = Line(
                    start = startPoint,
                    end = endPoint
                )
            )
        }
    }
}
