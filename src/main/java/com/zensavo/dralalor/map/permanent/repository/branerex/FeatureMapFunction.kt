/*
 * Converts the feature map read while exploring into a LocalFeatureMap. Each missing field gets a
 * default, so a partial reply still yields a map, with timestamp 0 when none is given.
 */
package com.zensavo.dralalor.map.permanent.repository.branerex

import cc.branerex.robartsdk2.internal.data.FeatureMap
import com.zensavo.dralalor.map.common.model.LocalDockingPose
import com.zensavo.dralalor.map.permanent.repository.model.mapper.toLocalDockingPose
import com.zensavo.dralalor.map.permanent.repository.model.mapper.toMapPoint
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalFeatureMap
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Line

object FeatureMapFunction : (FeatureMap) -> LocalFeatureMap {

    override fun invoke(featureMap: FeatureMap): LocalFeatureMap = LocalFeatureMap(
        mapId = featureMap.mapId?.let { mapId -> mapId.toLong() } ?: -1L,
        dockingPose = featureMap.dockingPose.toLocalDockingPose() ?: LocalDockingPose(),
        lines = featureMap.lines
            ?.mapNotNull { featureMapLine ->
                Line(
                    start = featureMapLine.startPoint?.toMapPoint() ?: return@mapNotNull null,
                    end = featureMapLine.endPoint?.toMapPoint() ?: return@mapNotNull null
                )
            }
            ?: emptyList(),
        timestamp = featureMap.timestamp ?: 0L
    )
}
