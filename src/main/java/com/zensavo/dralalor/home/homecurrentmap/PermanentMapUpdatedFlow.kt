/*
 * Adapts an untyped cleaning-history flow into a flow of CurrentPermanentMapUpdated results. The
 * results carry the map state, robot status, resources, global map and recognized objects that are
 * fixed at construction, and nothing runs until collect is called.
 */
package com.zensavo.dralalor.home.homecurrentmap

import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.iot.config.resourcesprovider.RobotShapeResourcesProvider
import com.zensavo.dralalor.map.common.model.RecognizedObject
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.CurrentMapState
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PermanentMapUpdatedFlow(
    private val upstream: Flow<Any?>,
    private val mapState: CurrentMapState,
    private val producer: HomeCurrentMapObservationActionResultProducer,
    private val robotStatus: LocalRobotStatus,
    private val shapeProvider: RobotShapeResourcesProvider,
    private val globalMap: PolygonGlobalMap,
    private val recognizedObjects: List<RecognizedObject>
) : Flow<HomeCurrentMapViewModel.HomeCurrentMapActionResult.CurrentPermanentMapUpdated> {
    override suspend fun collect(
        collector: FlowCollector<HomeCurrentMapViewModel.HomeCurrentMapActionResult.CurrentPermanentMapUpdated>
    ) {
        // Each collect subscribes once to the upstream with a new PermanentMapUpdatedCollector
        // built from the same stored values, so every result from one instance shares that
        // snapshot.
        upstream.collect(
            PermanentMapUpdatedCollector(
                collector,
                mapState,
                producer,
                robotStatus,
                shapeProvider,
                globalMap,
                recognizedObjects
            )
        )
    }
}
