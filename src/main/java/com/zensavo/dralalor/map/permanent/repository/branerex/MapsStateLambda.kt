/*
 * Builds the reactive sources that report map state for a Branerex robot, and the constructor's
 * kind picks which transformation invoke applies to its input. Kind 0 receives the map list, the
 * previous and current robot modes and the current-map-id state, then picks a stopped, live,
 * docking or temporary-map observation path from the current mode. The other kinds each handle one
 * step, such as reading one map's state, reading the state of every map in a list, or re-fetching
 * and editing a global map. Several branches write to the repository's currentMapIdStateRelay
 * while invoke runs, before anyone subscribes to the source it returns.
 */
package com.zensavo.dralalor.map.permanent.repository.branerex

import com.zensavo.dralalor.beans.localenum.RobotStatusMode
import com.zensavo.dralalor.communication.receivers.actions.branerex.maps.MapEditionFunction
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalCleaningGridAvailability
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalMapInfo
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalRobotPositionAvailability
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.internal.operators.completable.CompletableEmpty
import io.reactivex.internal.operators.completable.CompletableFromSingle
import io.reactivex.internal.operators.mixed.SingleFlatMapObservable
import io.reactivex.internal.operators.observable.ObservableFlatMapSingle
import io.reactivex.internal.operators.single.SingleFlatMap
import io.reactivex.internal.operators.single.SingleMap
import io.reactivex.rxkotlin.toObservable

import timber.log.Timber

class MapsStateLambda(
    val repository: BranerexMapsRepositoryImpl,
    val appliance: AspiIotAppliance,
    val kind: Int
) : Function1<Any?, Any> {

    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                // Expects a Triple of the LocalMapInfo list, a Pair of previous and current
                // RobotStatusMode (either may be null) and a CurrentMapIdState; any other shape
                // fails the casts.
                val input = p1 as Triple<*, *, *>
                val robotMapIds = input.component1() as List<LocalMapInfo>
                val robotModes = input.component2() as Pair<*, *>
                val currentMapId = input.component3() as BranerexMapsRepositoryImpl.CurrentMapIdState
                val previousRobotMode = robotModes.component1() as RobotStatusMode?
                val robotMode = robotModes.component2() as RobotStatusMode?
                // Branch index taken from the repository's status mapping, -1 when the status is unknown
                val statusIndex = if (robotMode == null) -1
                    else BranerexMapsRepositoryImpl.WhenMappings.`$EnumSwitchMapping$0`[robotMode.ordinal]
                val notOverriddenState = BranerexMapsRepositoryImpl.CurrentMapIdState.NotOverridden
                // Indices -1 to 8 take the stopped path, 11 the docking path and 13 the exploring
                // path, and the remaining values 9, 10, 12, 14, 15 and 16 take the live path; any
                // other index throws. For example, a null robot mode gives -1 and so takes the
                // stopped path.
                val observable: Observable<*> = when (statusIndex) {
                    -1, 1, 2, 3, 4, 5, 6, 7, 8 -> {
                        Timber.a.b("Branerex # ObserveMapState # Status when robot not executing a task -> observe current map in stopped mode",
                            *arrayOfNulls(0))
                        // Only a change from EXPLORING to DOCKED builds a Completable from
                        // getRobotMapIds, and every other pair of modes uses the empty
                        // Completable.
                        val completable: Completable = if (previousRobotMode === RobotStatusMode.EXPLORING && robotMode === RobotStatusMode.DOCKED) {
                            CompletableFromSingle(this.repository.getRobotMapIds())
                            } else {
                                CompletableEmpty.INSTANCE
                            }
                        // Only indices 1, 2 and 3 allow deleting or updating the current map, so
                        // -1, as for a null mode, gives false.
                        val canDeleteOrUpdateCurrentMap = when (statusIndex) {
                            1, 2, 3 -> true
                            -1, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16 -> false
                            else -> throw NoWhenBranchMatchedException()
                        }
                        // An overridden id is used as it is, a non-overridden id is fetched from
                        // the repository, and ToBeDefined becomes -1, which is then looked up in
                        // the map list like any other id.
                        val source: Single<Long> = when (currentMapId) {
                            is BranerexMapsRepositoryImpl.CurrentMapIdState.Overridden -> Single.just(currentMapId.mapId)
                            is BranerexMapsRepositoryImpl.CurrentMapIdState.NotOverridden -> this.repository.getCurrentMapId()
                            is BranerexMapsRepositoryImpl.CurrentMapIdState.ToBeDefined -> Single.just(-1L)
                            else -> throw NoWhenBranchMatchedException()
                        }
                        // The id is turned into a list entry by MapInfoLambda's findById mode, and
                        // that entry is then flat-mapped through CurrentMapStateLoader with the
                        // flag and states captured above.
                        val mapInfoLambda = MapInfoLambda(this.repository, robotMapIds)
                        val value = BranerexMapDispatchFunction(0, mapInfoLambda)
                        val source2 = SingleMap(source, value)
                        val currentMapStateLoader = CurrentMapStateLoader(
                            canDeleteOrUpdateCurrentMap,
                            this.repository,
                            this.appliance,
                            currentMapId,
                            robotMapIds
                        )
                        val value2 = BranerexMapDispatchFunction(20, currentMapStateLoader)
                        val source3 = SingleFlatMap(source2, value2)
                        val sequence = source3.toObservable()
                        completable.h((sequence))
                    }
                    9, 10, 12, 14, 15, 16 -> {
                        Timber.a.b("Branerex # ObserveMapState # Status cleaning or docking -> observe current map in live mode",
                            *arrayOfNulls(0))
                        // The relay is reset to NotOverridden at invoke time, and then the maps
                        // are observed live through retryObserveMaps.
                        this.repository.currentMapIdStateRelay.accept(notOverriddenState)
                        this.repository.retryObserveMaps(this.appliance, robotMapIds)
                    }
                    11 -> {
                        Timber.a.b("Branerex # ObserveMapState # Status docking -> observe current map in live mode if known, else observe temporary map",
                            *arrayOfNulls(0))
                        this.repository.currentMapIdStateRelay.accept(notOverriddenState)
                        // The fetched current id goes through MapsListBoundFunction with the map
                        // list, and LastKnownMapStateRetriever then flat-maps the result into an
                        // Observable of states.
                        val currentMapIdSource = this.repository.getCurrentMapId()
                        val mapsListBoundFunction = MapsListBoundFunction(robotMapIds, 0)
                        val value3 = BranerexMapDispatchFunction(17, mapsListBoundFunction)
                        val source4 = SingleMap(currentMapIdSource, value3)
                        val function = LastKnownMapStateRetriever(this.repository, this.appliance, robotMapIds)
                        val value4 = BranerexMapDispatchFunction(18, function)
                        val source5 = SingleFlatMapObservable(source4, value4)
                        source5
                    }
                    13 -> {
                        Timber.a.b("Branerex # ObserveMapState # Status exploring -> observe temporary map",
                            *arrayOfNulls(0))
                        this.repository.currentMapIdStateRelay.accept(notOverriddenState)
                        this.repository.observeTemporaryMap(this.appliance)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                return observable
            }
            1 -> {
                val temporaryMap = p1 as LocalMapInfo
                // A temporary map sets the current id to ToBeDefined with that map's own id before
                // the maps are refreshed.
                this.repository.currentMapIdStateRelay.accept(
                    BranerexMapsRepositoryImpl.CurrentMapIdState.ToBeDefined(temporaryMap.robotMapId)
                )
                return this.repository.refreshMaps(this.appliance).y()
            }
            2 -> {
                val mapInfo = p1 as LocalMapInfo
                return this.repository.getMapState(this.appliance, mapInfo)
            }
            3 -> {
                val temporaryMap = p1 as LocalMapInfo
                return this.repository.getMapState(this.appliance, temporaryMap).r()
            }
            4 -> {
                return this.repository.refreshMaps(this.appliance).y()
            }
            5 -> {
                val localMapsInfo = p1 as List<LocalMapInfo>
                // Each entry gets its state through kind 2. flatMapSingle runs these requests
                // together and emits results in the order they finish, so the collected list need
                // not follow the input order, and an empty input gives an empty list.
                val iterable = localMapsInfo.toObservable()
                val mapper = MapsStateLambda(this.repository, this.appliance, 2)
                val value = BranerexMapDispatchFunction(2, mapper)
                return ObservableFlatMapSingle(iterable, value).toList()
            }
            6 -> {
                val globalMap = p1 as PolygonGlobalMap
                val robotMapId = globalMap.robotMapId
                // Re-reads the map from the remote source, then passes it through the appliance
                // step, the map-id step and the edition step in that order.
                val create = this.repository.mapRemoteSource.getMapById(robotMapId.toInt())
                val applianceFunction = ApplianceBoundFunction(this.appliance, 0)
                val map1 = SingleMap(create, BranerexMapDispatchFunction(22, applianceFunction))
                val mapIdFunction = MapIdBoundFunction(this.repository, robotMapId, 0)
                val map2 = SingleFlatMap(map1, BranerexMapDispatchFunction(24, mapIdFunction))
                val editionFunction = MapEditionFunction(this.repository, this.appliance, robotMapId, 4)
                // retry(3) resubscribes the whole chain from getMapById after each of up to three
                // errors, so at most four attempts run before the error is passed on.
                val single = SingleFlatMap(map2, BranerexMapDispatchFunction(25, editionFunction)).retry(3L)
                val globalMapFunction = GlobalMapBoundFunction(globalMap, 0)
                return SingleMap(single, BranerexMapDispatchFunction(16, globalMapFunction))
            }
            else -> {
                // Any kind not handled above, negative kinds included, builds the state straight
                // from the entry: it is marked Valid, and the cleaning grid and robot position are
                // both Unavailable.
                val mapInfo = p1 as LocalMapInfo
                val valid = BranerexMapsRepositoryImpl.LocalMapInfoValidity.Valid(mapInfo)
                val cleaningGrid = LocalCleaningGridAvailability.Unavailable
                val robotPosition = LocalRobotPositionAvailability.Unavailable
                return this.repository.buildMapState(valid, this.appliance, cleaningGrid, robotPosition)
            }
        }
    }
}
