/*
 * Turns the parsed map, route, capability and cloud map streams of a Tuya robot into a current map
 * state held in stateRelay. observe switches on each parsed map state. A polygon map joins the
 * robot position stream with a cleaning grid built from the route through
 * ObservedCurrentMapStateCombiner, which also writes the latest availabilities back into this
 * class's fields. With no map, the newest cloud map goes through loadAllRoomsMap. Separately,
 * observeQuickMappingValues derives quick mapping flags from the robot config and capabilities.
 */
package com.zensavo.dralalor.iot.tuya.multimap.data.subdatasource

import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.model.TuyaPoint
import com.zensavo.dralalor.beans.localenum.LocalBatteryStatus
import com.zensavo.dralalor.extension.observeCapabilities
import com.zensavo.dralalor.iot.tuya.appliancecapability.DralaLorCapability
import com.zensavo.dralalor.iot.tuya.mapper.TuyaApplianceCapabilityMapper
import com.zensavo.dralalor.map.permanent.repository.model.mapper.toCleaningGrid
import com.zensavo.dralalor.iot.config.repository.RobotConfigRepository
import com.zensavo.dralalor.iot.tuya.multimap.data.TuyaCommandsSender
import com.zensavo.dralalor.map.common.model.LocalRobotPosition
import com.zensavo.dralalor.map.common.model.MapPoint
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.CurrentMapState
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalCleaningGridAvailability
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalRobotPositionAvailability
import com.zensavo.dralalor.singleton.IotAppliancesManager
import com.zensavo.dralalor.utils.ClearableBehaviorRelay
import com.zensavo.modcore.coroutines.DispatcherProvider
import com.zensavo.modcore.coroutines.rx.createSingle
import com.zensavo.modiottuya.communication.TuyaIotCommunicationManager

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Flowables
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import timber.log.Timber

/**
 * Sub data source providing the current map state,
 * based on the most recent available cloud map
 */
class TuyaCurrentMapSubDataSource(
    private val iotAppliancesManager: IotAppliancesManager,
    private val tuyaRouteSubDataSource: TuyaCurrentTuyaRouteSubDataSource,
    private val tuyaParsedMapSubDataSource: TuyaCurrentTuyaParsedMapSubDataSource,
    private val tuyaCloudMapsSubDataSource: TuyaCloudMapsSubDataSource,
    private val robotConfigRepository: RobotConfigRepository,
    private val tuyaIotCommunicationManager: TuyaIotCommunicationManager,
    private val tuyaCommandsSender: TuyaCommandsSender,
    private val dispatcherProvider: DispatcherProvider
) :
    TuyaMapRemoteSubDataSource<TuyaCurrentMapSubDataSource.CurrentMapStateDataValidityState> {

    /**
     * Starts as Invalid. Only the subscriber in observe writes to it, and it always wraps the
     * computed state in Valid.
     */
    val stateRelay: ClearableBehaviorRelay<CurrentMapStateDataValidityState> =
        ClearableBehaviorRelay(CurrentMapStateDataValidityState.Invalid)

    /**
     * Reads the relay's current value.
     */
    val stateValue
        get() = this.stateRelay.getValue()

    val id: TuyaMapRemoteSubDataSourceId = TuyaMapRemoteSubDataSourceId.SWEEPER_DATA

    /**
     * Holds the subscription made by each call to observe.
     */
    val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Only ObservedCurrentMapStateCombiner writes these two fields, on each polygon map emission,
     * so they stay Unavailable until a polygon map and its position stream have emitted.
     */
    var robotPositionAvailability: LocalRobotPositionAvailability =
        LocalRobotPositionAvailability.Unavailable
    var cleaningGridAvailability: LocalCleaningGridAvailability =
        LocalCleaningGridAvailability.Unavailable


    /**
     * Valid carries a computed current map state; Invalid only serves as the relay's starting
     * value.
     */
    sealed class CurrentMapStateDataValidityState {
        data class Valid(val currentMapState: CurrentMapState) : CurrentMapStateDataValidityState()
        data object Invalid : CurrentMapStateDataValidityState()
    }

    /**
     * Starts the current map state: a parsed polygon map is the saved map, with the robot position
     * and the cleaning grid that belong to it; a pixelized one is a map being built; with no map
     * from the robot, the most recent cloud map is loaded (see [loadAllRoomsMap]).
     */
    fun observe(iotApplianceId: String) {
        // switchMap disposes the inner stream of the previous parsed state, so a new parsed map
        // stops the old combiner, route and cloud map subscriptions. In the polygon case the grid
        // stream starts with Unavailable, so combineLatest can emit as soon as a position arrives,
        // before any route.
        tuyaParsedMapSubDataSource.parsedMapRelay.observe()
            .switchMap { parsedMapState ->
                when (parsedMapState) {
                    is TuyaCurrentTuyaParsedMapSubDataSource.TuyaParsedMapState.PolygonMap -> Observables.combineLatest(
                        observeRobotPositionAvailability(),
                        tuyaRouteSubDataSource.routeRelay.observe()
                            .map<LocalCleaningGridAvailability> { route ->
                                route.toCleaningGrid()?.let { LocalCleaningGridAvailability.Available(it) }
                                    ?: LocalCleaningGridAvailability.Unavailable
                            }
                            .startWith(LocalCleaningGridAvailability.Unavailable),
                        ObservedCurrentMapStateCombiner(this, parsedMapState.map)::apply
                    )

                    is TuyaCurrentTuyaParsedMapSubDataSource.TuyaParsedMapState.PixelizedMap ->
                        Observable.just<CurrentMapState>(CurrentMapState.Available.Unsaved.Constructing.Pixelized(parsedMapState.map))

                    TuyaCurrentTuyaParsedMapSubDataSource.TuyaParsedMapState.WaitingNew ->
                        Observable.just<CurrentMapState>(CurrentMapState.WaitingNew)

                    // Only Valid cloud map data leads to loading. Each new Valid emission restarts
                    // loadAllRoomsMap, which drops a pending room update or its 10-second wait.
                    TuyaCurrentTuyaParsedMapSubDataSource.TuyaParsedMapState.NoMap ->
                        tuyaCloudMapsSubDataSource.dataRelay.observe()
                            .ofType<TuyaCloudMapsSubDataSource.CloudMapsDataValidity.Valid>()
                            .switchMap { loadAllRoomsMap(it.mapsData) }

                    // a map that could not be parsed leaves the last state as it was
                    TuyaCurrentTuyaParsedMapSubDataSource.TuyaParsedMapState.Invalid -> Observable.empty<CurrentMapState>()
                }
            }
            .subscribeBy(onError = { Timber.e(it, "Tuya # TuyaCurrentMapDataSource # $iotApplianceId # Map observation error") }) {
                // onError only logs. After an error the subscription has ended, and stateRelay
                // keeps its last value.
                stateRelay.setValue(CurrentMapStateDataValidityState.Valid(it))
            }
            .addTo(disposables)
    }

    /**
     * Emitted by observeQuickMappingValues. All three set to false is the fallback value.
     */
    data class QuickMappingValues(
        val isQuickMappingAvailable: Boolean,
        val isMapExploring: Boolean,
        val isInCleaningSession: Boolean
    )

    /**
     * Sends a room update for the most recent cloud map that has a url.
     * Emits [CurrentMapState.Available.NoMap] when there is no such map,
     * and [CurrentMapState.Available.Error] 10 seconds after the room update ends.
     */
    fun loadAllRoomsMap(
        tuyaCloudMaps: ArrayList<TuyaCloudMapsSubDataSource.CloudMapData>
    ): Observable<CurrentMapState> {
        /**
         * A map with a null or empty url cannot be sent in a room update, so it is left out before
         * the choice. If only maps without a url remain, the result is NoMap.
         */
        val tuyaCloudMapsWithUrl = tuyaCloudMaps.filter { !it.cloudMapUrl.isNullOrEmpty() }
        if (tuyaCloudMapsWithUrl.isEmpty()) {
            return Observable.just<CurrentMapState>(CurrentMapState.Available.NoMap)
                .doOnSubscribe {
                    Timber.e("Tuya # TuyaCurrentMapDataSource # Unable to get tuya cloud maps")
                }
        }
        /**
         * The highest localMapId counts as the most recent: with ids 2 and 5 both having a url,
         * map 5 is chosen. The !! below relies on the filter, which kept only non-empty urls.
         */
        val tuyaCloudMap = tuyaCloudMapsWithUrl.maxBy { it.localMapId }
        /**
         * If the room update fails, the timer is never subscribed, and onErrorComplete completes
         * the chain. Error is then emitted at once rather than after 10 seconds.
         */
        return tuyaCommandsSender.observeRoomUpdate(tuyaCloudMap.localMapId, tuyaCloudMap.cloudMapUrl!!)
            .doOnSubscribe {
                Timber.i("Tuya # TuyaCurrentMapDataSource # Room update for map ${tuyaCloudMap.localMapId}")
            }
            .andThen(Completable.timer(10, TimeUnit.SECONDS, Schedulers.io()))
            .onErrorComplete { error ->
                Timber.e(error, "Tuya # TuyaCurrentMapDataSource # Room update error")
                // Returning true turns every error, from the room update or the timer, into
                // completion.
                true
            }
            .andThen(Observable.just<CurrentMapState>(CurrentMapState.Available.Error))
    }

    fun observeQuickMappingValues(): Observable<QuickMappingValues> {
        // Returned alone when there is no current appliance, and as the last item when either
        // source fails, since onErrorReturnItem ends the stream with it. Once both sources emit,
        // isQuickMappingAvailable is true in both branches.
        val defaultQuickMappingValue = QuickMappingValues(
            isQuickMappingAvailable = false,
            isMapExploring = false,
            isInCleaningSession = false
        )
        // combineLatest emits only after isBranerexOnly resolves and capabilities emit at least
        // once.
        return (iotAppliancesManager.getCurrentAppliance()?.let { appliance ->
            Flowables.combineLatest(
                createSingle(dispatcherProvider.ioDispatcher) {
                    // Runs once per subscription on the io dispatcher. toFlowable makes it a
                    // one-item source, so each later capabilities emission reuses this result.
                    robotConfigRepository.isBranerexOnly(appliance)
                }
                    .toFlowable(),
                tuyaIotCommunicationManager.observeCapabilities(appliance.assetId)
            )
                .map { (isBranerexOnly, capabilities) ->
                    if (isBranerexOnly) {
                        // For branerex-only robots, exploring and cleaning flags stay false whatever
                        // the capabilities report.
                        defaultQuickMappingValue.copy(isQuickMappingAvailable = true)
                    } else {
                        // The robot counts as exploring while its status is mapping, and as in a
                        // cleaning session while it is smart cleaning. A missing status gives
                        // false.
                        defaultQuickMappingValue.copy(
                            isQuickMappingAvailable = true,
                            isMapExploring =
                            (DralaLorCapability.Status.Mapping in capabilities),
                            isInCleaningSession =
                            (DralaLorCapability.Status.Smart in capabilities)
                        )
                    }
                }
                .doOnNext { quickMappingValues ->
                    Timber.i("Tuya # TuyaCurrentMapDataSource # Quick mapping values = $quickMappingValues")
                }
                .onErrorReturnItem(defaultQuickMappingValue)
        } ?: Flowable.just(defaultQuickMappingValue))
            .map { quickMappingValues -> quickMappingValues }
            .toObservable()
    }

    /**
     * Gives the robot position from the last point of the latest route. It emits Unavailable when
     * there is no current appliance, when the robot is in its docking station, or when there is no
     * route or final point.
     */
    fun observeRobotPositionAvailability()
            : Observable<LocalRobotPositionAvailability> {
        // Read once per call, so the returned stream keeps using this appliance even if the
        // current one changes later.
        val appliance = iotAppliancesManager.getCurrentAppliance()
        return if (appliance == null) {
            Observable.just(LocalRobotPositionAvailability.Unavailable)
        } else {
            // Recomputes on each route emission and on each change of battery status. The status
            // comes from the first Status capability, and distinctUntilChanged stops repeated
            // reports of the same status from emitting again.
            Observables.combineLatest(
                tuyaRouteSubDataSource.routeRelay.observe(),
                tuyaIotCommunicationManager.observeCapabilities(appliance.assetId)
                    .map { capabilities ->
                        TuyaApplianceCapabilityMapper.toBatteryStatus(capabilities.filterIsInstance<DralaLorCapability.Status>().firstOrNull())
                    }
                    .toObservable()
                    .distinctUntilChanged(),
                { route, robotPositionInDockingStationAvailability ->
                    if (robotPositionInDockingStationAvailability.robotIsInItsDockingStation()) {
                        // A docked robot gets no position, even when its route ends on an annexed
                        // point.
                        Timber.i("Tuya # TuyaCurrentMapDataPoint # P2P Robot Position # Robot is in its docking station, no RobotPosition to return")
                        return@combineLatest LocalRobotPositionAvailability.Unavailable
                    } else {
                        // Getting the last annexed point of the route
                        // after a P2P or Autocleaning, it will always be
                        // the last point of the route
                        val annexedPointPosition =
                            route?.routePoints?.lastOrNull() as TuyaPoint.AnnexedPoint?
                        val position = if ((route != null) && (annexedPointPosition != null)) {
                            // mapId comes from the route's related Tuya map id, and
                            // ObservedCurrentMapStateCombiner compares it with the polygon map id.
                            // Heading and animation duration are fixed at zero.
                            LocalRobotPosition(
                                mapId = route.relatedTuyaMapId.toLong(),
                                position = MapPoint(
                                    x = annexedPointPosition.xCoordinate,
                                    y = annexedPointPosition.yCoordinate
                                ),
                                heading = 0f,
                                animationDurationInMillis = 0L
                            )
                        } else {
                            // A null route or a null last point leads to the Unavailable result
                            // below.
                            null
                        }

                        // The log recomputes the last point's type from the route instead of
                        // reusing annexedPointPosition.
                        return@combineLatest position?.let {
                            Timber.i("Tuya # TuyaCurrentMapDataPoint # P2P Robot Position # Here is its position = ${it.position} with type = ${(route?.routePoints?.lastOrNull() as TuyaPoint.AnnexedPoint?)?.type}")
                            LocalRobotPositionAvailability.Available(it)
                        } ?: LocalRobotPositionAvailability.Unavailable.also {
                            Timber.e("Tuya # TuyaCurrentMapDataPoint # P2P Robot Position # Position cannot be null")
                        }
                    }
                }
            )
        }
    }
}
