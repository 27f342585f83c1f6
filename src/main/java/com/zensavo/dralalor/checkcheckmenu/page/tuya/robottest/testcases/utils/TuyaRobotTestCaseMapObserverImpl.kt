package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils

import androidx.compose.runtime.internal.StabilityInferred

import com.zensavo.dralalor.iot.tuya.multimap.data.TuyaMapRemoteDataSource
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.CurrentMapState
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap

import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlow

/**
 * Reads map state from the remote data source's room stream, converted from RxJava to a Flow, and
 * takes its first emission once no map is being built or awaited.
 */
internal class TuyaRobotTestCaseMapObserverImpl(
    private val remoteDataSource: TuyaMapRemoteDataSource
) : TuyaRobotTestCaseMapObserver {

    /**
     * Waits while a map is being built or awaited, then returns the permanent map only when the
     * state is Saved; every other state, including a finished but unsaved build, yields null.
     */
    override suspend fun awaitMapLoaded(): PolygonGlobalMap? =
        remoteDataSource
            .observeRooms()
            .asFlow()
            .filter { it !is CurrentMapState.Available.Unsaved.Constructing && it !is CurrentMapState.WaitingNew }
            .map { currentMapState ->
                when (currentMapState) {
                    is CurrentMapState.Available.Saved -> currentMapState.currentPermanentMap
                    is CurrentMapState.Available.Unsaved.Constructing -> null
                    is CurrentMapState.Available.Unsaved.Constructed -> null
                    is CurrentMapState.Available.NoMap -> null
                    is CurrentMapState.Available.Error -> null
                    is CurrentMapState.Unavailable -> null
                    is CurrentMapState.WaitingNew -> null
                    else -> null
                }
            }
            .first()

    /**
     * Like the saved lookup, but also accepts a Constructed unsaved map, so any map whose building
     * has finished counts as stable; while Constructing it keeps waiting.
     */
    override suspend fun awaitMapUpdate(): PolygonGlobalMap? =
        remoteDataSource
            .observeRooms()
            .asFlow()
            .filter { it !is CurrentMapState.Available.Unsaved.Constructing && it !is CurrentMapState.WaitingNew }
            .map { currentMapState ->
                when (currentMapState) {
                    is CurrentMapState.Available.Saved -> currentMapState.currentPermanentMap
                    is CurrentMapState.Available.Unsaved.Constructing -> null
                    is CurrentMapState.Available.Unsaved.Constructed -> currentMapState.currentTemporaryMap
                    is CurrentMapState.Available.NoMap -> null
                    is CurrentMapState.Available.Error -> null
                    is CurrentMapState.Unavailable -> null
                    is CurrentMapState.WaitingNew -> null
                    else -> null
                }
            }
            .first()
}
