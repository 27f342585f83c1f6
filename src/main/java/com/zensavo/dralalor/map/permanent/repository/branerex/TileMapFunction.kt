package com.zensavo.dralalor.map.permanent.repository.branerex

import cc.branerex.robartsdk2.datatypes.TileMap
import com.zensavo.dralalor.map.common.model.LocalDockingPose
import com.zensavo.dralalor.map.permanent.repository.model.mapper.toLocalDockingPose
import com.zensavo.dralalor.map.permanent.repository.model.mapper.toMapPoint
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Line
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalTileMap

/**
 * Same defaulting as FeatureMapFunction: lines missing an endpoint are skipped. A missing height
 * gives 0, and a missing outline or timestamp gives empty or 0.
 */
object TileMapFunction : (TileMap) -> LocalTileMap {

    override fun invoke(tileMap: TileMap): LocalTileMap = LocalTileMap(
        mapId = tileMap.d,
        dockingPose = tileMap.g.toLocalDockingPose() ?: LocalDockingPose(),
        line = tileMap.f
            ?.mapNotNull { tileMapLine ->
                Line(
                    startPoint = tileMapLine.d?.toMapPoint() ?: return@mapNotNull null,
                    endPoint = tileMapLine.e?.toMapPoint() ?: return@mapNotNull null
                )
            }
            ?: emptyList(),
        relativeHeight = tileMap.h?.e ?: 0.0F,
        polyOutline = tileMap.i
            ?.mapNotNull { polyPoint -> polyPoint.toMapPoint() }
            ?: emptyList(),
        timestamp = tileMap.j ?: 0L
    )
}
