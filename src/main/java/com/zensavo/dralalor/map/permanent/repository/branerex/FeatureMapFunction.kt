package com.zensavo.dralalor.map.permanent.repository.branerex

import cc.branerex.robartsdk2.internal.data.FeatureMap
import com.zensavo.dralalor.map.common.model.LocalDockingPose
import com.zensavo.dralalor.map.permanent.repository.model.mapper.toLocalDockingPose
import com.zensavo.dralalor.map.permanent.repository.model.mapper.toMapPoint
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalFeatureMap
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Line

/**
 * Missing fields get defaults: the map id becomes -1, the docking pose a default one, lines an
 * empty list and the timestamp 0. Lines missing either endpoint are skipped.
 */
object FeatureMapFunction : (FeatureMap) -> LocalFeatureMap {

    override fun invoke(featureMap: FeatureMap): LocalFeatureMap = LocalFeatureMap(
        mapId = featureMap.d?.let { mapId -> mapId.toLong() } ?: -1L,
        dockingPosition = featureMap.f.toLocalDockingPose() ?: LocalDockingPose(),
        lines = featureMap.e
            ?.mapNotNull { featureMapLine ->
                Line(
                    startPoint = featureMapLine.d?.toMapPoint() ?: return@mapNotNull null,
                    endPoint = featureMapLine.e?.toMapPoint() ?: return@mapNotNull null
                )
            }
            ?: emptyList(),
        timestamp = featureMap.g ?: 0L
    )
}
