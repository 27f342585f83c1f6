/*
 * Converts the tile map requested for a saved map into a LocalTileMap. The repository applies it
 * through PolygonMapUpdater, and only for maps that have rooms.
 */
package com.zensavo.dralalor.map.permanent.repository.branerex

import cc.branerex.robartsdk2.datatypes.TileMap
import com.zensavo.dralalor.map.common.model.LocalDockingPose
import com.zensavo.dralalor.map.permanent.repository.model.mapper.toLocalDockingPose
import com.zensavo.dralalor.map.permanent.repository.model.mapper.toMapPoint
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Line
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalTileMap

/**
 * Same defaulting as FeatureMapFunction: lines missing an endpoint are skipped. A missing orientation
 * gives 0, and a missing outline or timestamp gives empty or 0.
 */
object TileMapFunction : (TileMap) -> LocalTileMap {

    override fun invoke(tileMap: TileMap): LocalTileMap = LocalTileMap(
        mapId = tileMap.mapId.toLong(),
        dockingPose = tileMap.dockingPose.toLocalDockingPose() ?: LocalDockingPose(),
        lines = tileMap.lines
            ?.mapNotNull { tileMapLine ->
                Line(
                    start = tileMapLine.startPoint?.toMapPoint() ?: return@mapNotNull null,
                    end = tileMapLine.endPoint?.toMapPoint() ?: return@mapNotNull null
                )
            }
            ?: emptyList(),
        suggestedOrientation = tileMap.suggestedOrientation?.heading ?: 0.0F,
        outline = tileMap.outline
            ?.mapNotNull { polyPoint -> polyPoint.toMapPoint() }
            ?: emptyList(),
        timestamp = tileMap.timeStamp ?: 0L
    )
}
