/*
 * Serves map data for a connected robot appliance by wiring several sub data sources, raw command
 * responses from tuyaCommandsSender and direct sweeper SDK calls into RxJava streams. removeMap
 * calls each sub data source's observe entry point with an appliance id. It also subscribes a
 * watcher that sets the local temporary zone back to Invalid whenever the current Tuya map stops
 * being Valid. onDestroy undoes this through removeSources. Cloud map lists back getMapOrCreate,
 * getMapById, deleteMapById and getMapSnapshot, while the state relays feed observeRooms,
 * observeStatus, observeMapUpdates and getLastUpdateTime.
 */
package com.zensavo.dralalor.iot.tuya.multimap.data

import android.content.Context
import android.content.res.Resources

import com.zensavo.architecture.mvi.extension.addTo
import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.TuyaCommandVersion
import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.TuyaMapCommandId
import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.model.TuyaMap
import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.parseAnnexedPoint
import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.parseHexInt
import com.zensavo.dralalor.extension.observeCapabilities
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.iot.tuya.appliancecapability.DralaLorCapability
import com.zensavo.dralalor.iot.tuya.multimap.data.subdatasource.TuyaCloudMapsSubDataSource
import com.zensavo.dralalor.iot.tuya.multimap.data.subdatasource.TuyaCurrentMapSubDataSource
import com.zensavo.dralalor.iot.tuya.multimap.data.subdatasource.TuyaCurrentRestrictedAreasSubDataSource
import com.zensavo.dralalor.iot.tuya.multimap.data.subdatasource.TuyaCurrentRoomPropertiesWithWorkModeSubDataSource
import com.zensavo.dralalor.iot.tuya.multimap.data.subdatasource.TuyaCurrentTuyaMapSubDataSource
import com.zensavo.dralalor.iot.tuya.multimap.data.subdatasource.TuyaCurrentTuyaParsedMapSubDataSource
import com.zensavo.dralalor.iot.tuya.multimap.data.subdatasource.TuyaCurrentTuyaRouteSubDataSource
import com.zensavo.dralalor.iot.tuya.multimap.data.subdatasource.TuyaMapRemoteSubDataSourceId
import com.zensavo.dralalor.iot.tuya.multimap.data.subdatasource.TuyaSweeperSubDataSource
import com.zensavo.dralalor.iot.tuya.multimap.data.subdatasource.utils.updateCloudConfig
import com.zensavo.dralalor.map.common.model.RecognizedObject
import com.zensavo.dralalor.map.permanent.repository.model.mapper.toPolygonGlobalMap
import com.zensavo.dralalor.map.common.model.RecognizedObjectType
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.CurrentMapState
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.dralalor.utils.ClearableBehaviorRelay
import com.zensavo.dralalor.utils.retrySingle
import com.zensavo.aspitefal.R
import com.zensavo.modcore.component.ContextWrapper
import com.zensavo.modcore.service.core.locale.GSLocaleService
import com.zensavo.modiottuya.communication.TuyaIotCommunicationManager
import com.calverex.smart.optimus.sdk.ThingOptimusSdk
import com.calverex.smart.optimus.sweeper.api.IThingSweeperKitSdk

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.subscribeBy

import java.util.concurrent.TimeUnit

import timber.log.Timber

/**
 * The only map state owned here is temporaryZoneRelay; everything else lives in the injected sub
 * data sources. tuyaCommandsSender, tuyaCurrentTuyaMapSubDataSource and
 * tuyaCurrentMapSubDataSource are public vals, so other code can reach them directly.
 */
class TuyaMapRemoteDataSourceImpl(
    context: Context,
    localeService: GSLocaleService,
    val tuyaCommandsSender: TuyaCommandsSender,
    private val tuyaIotCommunicationManager: TuyaIotCommunicationManager,
    private val tuyaSweeperSubDataSource: TuyaSweeperSubDataSource,
    val tuyaCurrentTuyaMapSubDataSource: TuyaCurrentTuyaMapSubDataSource,
    private val tuyaCurrentTuyaRouteSubDataSource: TuyaCurrentTuyaRouteSubDataSource,
    private val tuyaCurrentRoomPropertiesWithWorkModeSubDataSource: TuyaCurrentRoomPropertiesWithWorkModeSubDataSource,
    private val tuyaCurrentTuyaParsedMapSubDataSource: TuyaCurrentTuyaParsedMapSubDataSource,
    private val tuyaCloudMapsSubDataSource: TuyaCloudMapsSubDataSource,
    private val tuyaCurrentRestrictedAreasSubDataSource: TuyaCurrentRestrictedAreasSubDataSource,
    val tuyaCurrentMapSubDataSource: TuyaCurrentMapSubDataSource,
) : TuyaMapRemoteDataSource {

    /**
     * The local temporary-zone state held in temporaryZoneRelay: Valid carries the zone as a Room,
     * and Invalid means no zone is known. The watcher started in removeMap writes Invalid.
     */
    sealed class CurrentTemporaryZoneDataValidityState {

        data class Valid(
            val temporaryZone: Room,
        ) : CurrentTemporaryZoneDataValidityState()

        data object Invalid : CurrentTemporaryZoneDataValidityState()
    }

    /**
     * One snapshot of the three latest states that combineLatest joins in
     * observeRooms.
     */
    data class TuyaMapCombinedInfo(
        val currentMapState: TuyaCurrentMapSubDataSource.CurrentMapStateDataValidityState,
        val restrictedAreas: TuyaCurrentRestrictedAreasSubDataSource.CurrentRestrictedAreasDataValidityState,
        val temporaryZone: CurrentTemporaryZoneDataValidityState,
    )

    /**
     * Seeded with Invalid so combineLatest in observeRooms can emit before any
     * temporary zone is known.
     */
    private val temporaryZoneRelay =
        ClearableBehaviorRelay<CurrentTemporaryZoneDataValidityState>(CurrentTemporaryZoneDataValidityState.Invalid)

    /**
     * Resources come from a context wrapped with the language and region reported by
     * localeService. They are used only to build the default map name in getMapOrCreate.
     */
    private val resources: Resources =
        ContextWrapper.wrap(context, localeService.getLanguage(), localeService.getRegion()).resources

    /**
     * Holds the temporary-zone watcher subscribed in removeMap. onDestroy calls clear rather than
     * dispose, so a later removeMap can add to it again.
     */
    private val disposables = CompositeDisposable()

    /**
     * Waits for the first current-map state that is Valid and holds an Unsaved.Constructed map,
     * and returns that state's temporary map; states of any other kind are skipped. If no such
     * state arrives within 6 seconds, or the stream errors, the error is logged and the Maybe
     * completes empty instead of failing.
     */
    override fun getCleaningHistory(): Maybe<PolygonGlobalMap> =
        tuyaCurrentMapSubDataSource.stateRelay
            .observe()
            .ofType<TuyaCurrentMapSubDataSource.CurrentMapStateDataValidityState.Valid>()
            .map(TuyaCurrentMapSubDataSource.CurrentMapStateDataValidityState.Valid::currentMapState)
            .ofType<CurrentMapState.Available.Unsaved.Constructed>()
            .map(CurrentMapState.Available.Unsaved.Constructed::currentTemporaryMap)
            .firstElement()
            .timeout(6, TimeUnit.SECONDS)
            .doOnError {
                Timber.e("Tuya # Get Temporary Map # Failed with error = $it")
            }
            .onErrorComplete()

    /**
     * Emits the small recognized objects that the robot reports in OBJECT_RECOGNITION responses.
     * Positions are resolved against the latest Tuya map's origin and resolution.
     */
    override fun observeMapUpdates(): Observable<List<RecognizedObject>> {
        val commandId = TuyaMapCommandId.OBJECT_RECOGNITION
        // combineLatest re-parses the latest response whenever either side emits, so a new map
        // repositions objects already reported. Nothing is emitted until both a response and a map
        // state have arrived.
        return Observables.combineLatest(
            tuyaCommandsSender.observeRawResponse(
                TuyaCommandVersion.V1,
                DralaLorCapability.MapCommandTransmission(commandId.sendCommandId).universalId,
                commandId.responseCommandId,
            ),
            tuyaCurrentTuyaMapSubDataSource.stateRelay.observe(),
        ) { input, tuyaMapDataValidityState ->
            when (tuyaMapDataValidityState) {
                is TuyaCurrentTuyaMapSubDataSource.TuyaMapValidityState.Valid -> {
                    with(tuyaMapDataValidityState.tuyaMap) {
                        val mapOrigin = originPoint
                        // After a 2-char prefix, each object takes 10 chars: 8 for its position, 2 for its type.
                        input.substring(2).chunked(10).map {
                            // Example: a 22-character input yields two chunks, characters 2–11 and
                            // 12–21. The first 8 characters of each chunk become a point relative
                            // to the map origin and resolution.
                            val point = it.substring(0, 8).parseAnnexedPoint(
                                mapOrigin,
                                resolution,
                            )
                            val typeValue = it.substring(8, 10).parseHexInt()
                            // A type value that matches no RecognizedObjectType value falls back
                            // to UNKNOWN. UNKNOWN then goes through the same isSmallObject filter
                            // as every other type.
                            val type: RecognizedObjectType = RecognizedObjectType.values().find { recognizedObjectType ->
                                recognizedObjectType.value == typeValue
                            } ?: RecognizedObjectType.UNKNOWN
                            RecognizedObject(point.xCoordinate, point.yCoordinate, type)
                        }.filter { it.type.isSmallObject }
                    }
                }

                else -> {
                    // Any state other than Valid, such as the WaitingNew set by refresh, replaces
                    // the last list with an empty one.
                    emptyList()
                }
            }
        }.doOnNext {
            Timber.d("Tuya # OBJECT_RECOGNITION # received object recognition array = $it")
        }
    }

    /**
     * Loops over every TuyaMapRemoteSubDataSourceId entry and calls the matching sub data source's
     * observe entry point with the appliance id. The when has no else branch, so a new entry needs
     * a branch here and another in removeSources.
     */
    override fun removeMap(iotApplianceId: String) {
        TuyaMapRemoteSubDataSourceId.entries.forEach {
            when (it) {
                TuyaMapRemoteSubDataSourceId.SWEEPER_DATA -> {
                    tuyaSweeperSubDataSource.observe(iotApplianceId)
                }

                TuyaMapRemoteSubDataSourceId.CURRENT_TUYA_MAP -> {
                    tuyaCurrentTuyaMapSubDataSource.observe(iotApplianceId)
                }

                TuyaMapRemoteSubDataSourceId.CURRENT_TUYA_ROUTE -> {
                    tuyaCurrentTuyaRouteSubDataSource.observe(iotApplianceId)
                }

                TuyaMapRemoteSubDataSourceId.TUYA_CURRENT_ROOM_PROPERTIES_WITH_WORK_MODE -> {
                    tuyaCurrentRoomPropertiesWithWorkModeSubDataSource.observeTuyaCommandResponseForRoomProperties(iotApplianceId)
                }

                TuyaMapRemoteSubDataSourceId.TUYA_CURRENT_RESTRICTED_AREAS -> {
                    tuyaCurrentRestrictedAreasSubDataSource.observeTuyaCommandsForRestrictedAreas(iotApplianceId)
                }

                TuyaMapRemoteSubDataSourceId.CURRENT_TUYA_PARSED_MAP -> {
                    tuyaCurrentTuyaParsedMapSubDataSource.observe(iotApplianceId)
                }

                TuyaMapRemoteSubDataSourceId.TUYA_CLOUD_MAPS -> {
                    tuyaCloudMapsSubDataSource.observe(iotApplianceId)
                }

                TuyaMapRemoteSubDataSourceId.CURRENT_MAP -> {
                    tuyaCurrentMapSubDataSource.observe(iotApplianceId)
                }
            }
        }
        // Each call adds one more subscription to disposables. Until onDestroy clears them, these
        // subscriptions set temporaryZoneRelay to Invalid whenever the current Tuya map changes to
        // a state other than Valid. distinctUntilChanged keeps an identical state emitted twice in
        // a row from resetting the zone twice.
        tuyaCurrentTuyaMapSubDataSource.stateRelay
            .observe()
            .distinctUntilChanged()
            .filter { it !is TuyaCurrentTuyaMapSubDataSource.TuyaMapValidityState.Valid }
            .flatMapCompletable {
                Completable.fromAction {
                    temporaryZoneRelay.setValue(CurrentTemporaryZoneDataValidityState.Invalid)
                }
            }
            .subscribeBy(
                onError = {
                    Timber.e("Tuya # resetLocalMapBuffers # failed with error = $it")
                },
            )
            .addTo(disposables)
    }

    /**
     * Builds the permanent map list from the cloud maps, keeping only Valid entries and sorting
     * them by ascending cloudMapId. The index used in the default name counts after filtering and
     * sorting. Example: Valid maps with ids 7, 3 and 9 and blank names become "Map 1" (id 3), "Map
     * 2" (id 7) and "Map 3" (id 9).
     */
    override fun getMapOrCreate(
        iotApplianceId: String,
        getFallbackMaps: () -> Iterable<PolygonGlobalMap>,
    ): Single<List<PermanentMapData>> =
        tuyaCloudMapsSubDataSource.mapsSingle
            .map { cloudMaps ->
                cloudMaps
                    .filterIsInstance<TuyaCloudMapsSubDataSource.CloudMapHistoryBeanValidity.Valid>()
                    .sortedBy { it.cloudMapId }
                    // Each map is named by its cloud record's file name (the name a rename sets), else "Map n".
                    .mapIndexed { index, it ->
                        PermanentMapData(it.mapCloudURL, it.tuyaMap.toPolygonGlobalMap(iotApplianceId).copy(mapName =
                            it.fileName.takeUnless { name -> name.isNullOrBlank() } ?: resources.getString(R.string.map_default_name, (index + 1).toString())))
                    }
            }
            .doOnError {
                Timber.e("Tuya # Get All Permanent Maps # Failed with error = $it")
            }
            // The fallback list is built and logged only when an error reaches this point.
            .onErrorReturn {
                // Fallback entries carry a null mapCloudURL because they come from
                // getFallbackMaps, not from a cloud record. An empty fallback turns the error into
                // an empty list.
                getFallbackMaps()
                    .map { PermanentMapData(null, it) }
                    .also { fallbackMaps ->
                        Timber.w(
                            "Tuya # Get All Permanent Maps # Fallback to cache due to error, cached map IDs: ${
                                fallbackMaps.joinToString { it.polygonGlobalMap.mapId.toString() }
                            }",
                        )
                    }
            }
            .doOnSuccess {
                Timber.d(
                    "Tuya # Get All Permanent Maps # Retrieved map IDs: ${
                        it.joinToString { permanentMapData -> permanentMapData.polygonGlobalMap.mapId.toString() }
                    }",
                )
            }
            .map { it.toList() }
            .doOnSuccess {
                Timber.d("Tuya # Get All Permanent Maps # Success (n=${it.size})")
            }

    /**
     * Renames a map through the sweeper SDK, passing mapId as the Long file id. The Completable
     * finishes only when RenameMapCallback hears back from the SDK; nothing here ties the SDK
     * request to disposal.
     */
    override fun sendCommand(
        iotAppliance: AspiIotAppliance,
        mapId: Int,
        newName: String,
    ): Completable =
        Completable.create { emitter ->
            ThingOptimusSdk.getManager(IThingSweeperKitSdk::class.java)
                .sweeperInstance
                .sweeperFileNameUpdateWithDevId(
                    iotAppliance.assetId,
                    mapId.toLong(),
                    newName,
                    RenameMapCallback(emitter),
                )
        }

    /**
     * Looks up one Valid cloud map by its cloud id. The list is fetched through retrySingle(500).
     */
    override fun getMapById(mapCloudId: Long): Maybe<TuyaCloudMapsSubDataSource.CloudMapHistoryBeanValidity.Valid> =
        tuyaCloudMapsSubDataSource.mapsSingle
            .retrySingle(500)
            .doOnError {
                // An error that leaves retrySingle is logged here and still ends the returned
                // Maybe, while a missing id completes it empty. An argument outside Int range
                // never matches, because cloudMapId is widened to Long before the comparison.
                Timber.e("Tuya # Get Map Using Cloud Id doOnError: $it")
            }
            .flatMapMaybe { cloudMaps ->
                cloudMaps.filterIsInstance<TuyaCloudMapsSubDataSource.CloudMapHistoryBeanValidity.Valid>()
                    .find { it.cloudMapId.toLong() == mapCloudId }
                    ?.let { Maybe.just(it) }
                    ?: Maybe.empty()
            }

    /**
     * Performs the same lookup as getMapById and returns the matching map's cloud id (the index its
     * callers rename or delete it by) or nothing.
     */
    override fun deleteMapById(mapCloudId: Long): Maybe<Int> =
        tuyaCloudMapsSubDataSource.mapsSingle
            .retrySingle(500)
            .doOnError {
                Timber.e("Tuya # Delete Map Using Cloud Id doOnError: $it")
            }
            .flatMapMaybe { cloudMaps ->
                cloudMaps.filterIsInstance<TuyaCloudMapsSubDataSource.CloudMapHistoryBeanValidity.Valid>()
                    .find { it.cloudMapId.toLong() == mapCloudId }
                    ?.let { Maybe.just(it) }
                    ?: Maybe.empty()
            }
            .map { it.cloudMapId }

    /**
     * Passes the route relay's stream through unchanged; its element type is whatever
     * routeRelay.observe() emits.
     */
    override fun observeDevices() =
        tuyaCurrentTuyaRouteSubDataSource.routeRelay
            .observe()

    /**
     * Returns the permanent map's mapId when the current map state is Valid and Saved, and -1 in
     * every other case, including a null stateValue. The inner when is exhaustive over
     * CurrentMapState, so a new subclass must be given a branch.
     */
    override fun getLastUpdateTime(): Long =
        when (val dataValidityState = tuyaCurrentMapSubDataSource.stateValue) {
            is TuyaCurrentMapSubDataSource.CurrentMapStateDataValidityState.Valid -> {
                when (val currentMapState = dataValidityState.currentMapState) {
                    is CurrentMapState.Available.Saved -> {
                        currentMapState.currentPermanentMap.mapId
                    }

                    is CurrentMapState.Available.Unsaved,
                    is CurrentMapState.Available.NoMap,
                    is CurrentMapState.Available.Error,
                    is CurrentMapState.WaitingNew,
                    is CurrentMapState.Unavailable,
                    -> {
                        -1L
                    }
                }
            }

            is TuyaCurrentMapSubDataSource.CurrentMapStateDataValidityState.Invalid,
            null,
            -> {
                -1L
            }
        }

    /**
     * The forEach runs only when the Completable is subscribed. If any disconnect throws, the
     * remaining entries are skipped and the Completable errors.
     */
    override fun disconnect(): Completable =
        Completable.fromAction {
            tuyaIotCommunicationManager.tuyaDataList.forEach { it.disconnect() }
        }

    /**
     * Only Valid states pass, so after refresh publishes WaitingNew this stream stays silent until
     * a new Valid map arrives.
     */
    override fun observeStatus(): Observable<TuyaMap> =
        tuyaCurrentTuyaMapSubDataSource.stateRelay
            .observe()
            .ofType(TuyaCurrentTuyaMapSubDataSource.TuyaMapValidityState.Valid::class.java)
            .map(TuyaCurrentTuyaMapSubDataSource.TuyaMapValidityState.Valid::tuyaMap)

    /**
     * WaitingNew makes observeMapUpdates emit an empty list once a response has been seen. If the
     * state changed, it also triggers removeMap's watcher to reset the temporary zone.
     */
    override fun refresh() {
        tuyaCurrentTuyaMapSubDataSource.stateRelay.setValue(TuyaCurrentTuyaMapSubDataSource.TuyaMapValidityState.WaitingNew)
        Timber.d("Tuya # CurrentTuyaMapDataPoint # WaitingNew published")
    }

    override fun observeAppliance(iotAppliance: AspiIotAppliance): Observable<List<TuyaCleaningTaskData>> {
        val roomCleaningByIdCommandId = TuyaMapCommandId.ROOM_CLEANING_BY_ID
        val roomCleaningWithManualPropertiesCommandId = TuyaMapCommandId.ROOM_CLEANING_WITH_MANUAL_PROPERTIES
        val temporaryZoneCommandId = TuyaMapCommandId.TEMPORARY_ZONE

        // startWith(Invalid) on each of the three streams lets combineLatest emit [Invalid,
        // Invalid, Invalid] at once, without waiting for all three command types to answer.
        val observeTuyaCleaningTask =
            tuyaCommandsSender.observeRawResponse(
                TuyaCommandVersion.V1,
                DralaLorCapability.MapCommandTransmission(roomCleaningByIdCommandId.sendCommandId).universalId,
                roomCleaningByIdCommandId.responseCommandId,
            ).map<TuyaCleaningTaskData> {
                TuyaCleaningTaskData.Valid.RoomCleaning.ById(roomData = it)
            }.startWith(TuyaCleaningTaskData.Invalid)

        val observeTuyaManualCleaningTask =
            tuyaCommandsSender.observeRawResponse(
                TuyaCommandVersion.V1,
                DralaLorCapability.MapCommandTransmission(roomCleaningWithManualPropertiesCommandId.sendCommandId).universalId,
                roomCleaningWithManualPropertiesCommandId.responseCommandId,
            ).map<TuyaCleaningTaskData> {
                TuyaCleaningTaskData.Valid.RoomCleaning.WithManualProperties(roomData = it)
            }.startWith(TuyaCleaningTaskData.Invalid)

        val observeTuyaTemporaryZoneTask =
            tuyaCommandsSender.observeRawResponse(
                TuyaCommandVersion.V1,
                DralaLorCapability.MapCommandTransmission(temporaryZoneCommandId.sendCommandId).universalId,
                temporaryZoneCommandId.responseCommandId,
            ).map<TuyaCleaningTaskData> {
                TuyaCleaningTaskData.Valid.TemporaryZoneCleaning(temporaryZoneData = it)
            }.startWith(TuyaCleaningTaskData.Invalid)

        return with(iotAppliance.assetId) {
            tuyaIotCommunicationManager.observeCapabilities(this)
        }
            .map { capabilities -> capabilities.toList() }
            .toObservable()
            .distinctUntilChanged()
            .switchMap {
                // Each distinct capability list resubscribes all three response streams through
                // switchMap. The emitted list therefore restarts from three Invalid entries,
                // always in the order by-id, manual-properties, temporary zone.
                Observables.combineLatest(
                    observeTuyaCleaningTask,
                    observeTuyaManualCleaningTask,
                    observeTuyaTemporaryZoneTask,
                ) { cleaningData, manualCleaningData, temporaryZoneData ->
                    listOf(cleaningData, manualCleaningData, temporaryZoneData)
                }
            }
    }

    /**
     * Tears down every sub data source through removeSources, resets the local temporary-zone
     * relay and clears the watcher subscriptions added by removeMap.
     */
    override fun onDestroy() {
        TuyaMapRemoteSubDataSourceId.entries.forEach { it.removeSources() }
        temporaryZoneRelay.reset()
        disposables.clear()
        Timber.d("Tuya # resetLocalMapBuffers # done after onDestroy call")
        Completable.complete()
    }

    /**
     * Six of the eight branches reset the sub data source's relay and clear its disposables.
     * SWEEPER_DATA delegates to that source's own onDestroy. TUYA_CLOUD_MAPS only resets its
     * dataRelay.
     */
    private fun TuyaMapRemoteSubDataSourceId.removeSources() {
        when (this) {
            TuyaMapRemoteSubDataSourceId.SWEEPER_DATA -> {
                tuyaSweeperSubDataSource.onDestroy()
            }

            TuyaMapRemoteSubDataSourceId.CURRENT_TUYA_MAP -> {
                tuyaCurrentTuyaMapSubDataSource.stateRelay.reset()
                tuyaCurrentTuyaMapSubDataSource.disposables.clear()
            }

            TuyaMapRemoteSubDataSourceId.CURRENT_TUYA_ROUTE -> {
                tuyaCurrentTuyaRouteSubDataSource.routeRelay.reset()
                tuyaCurrentTuyaRouteSubDataSource.disposables.clear()
            }

            TuyaMapRemoteSubDataSourceId.TUYA_CURRENT_ROOM_PROPERTIES_WITH_WORK_MODE -> {
                tuyaCurrentRoomPropertiesWithWorkModeSubDataSource.stateRelay.reset()
                tuyaCurrentRoomPropertiesWithWorkModeSubDataSource.disposables.clear()
            }

            TuyaMapRemoteSubDataSourceId.TUYA_CURRENT_RESTRICTED_AREAS -> {
                tuyaCurrentRestrictedAreasSubDataSource.stateRelay.reset()
                tuyaCurrentRestrictedAreasSubDataSource.disposables.clear()
            }

            TuyaMapRemoteSubDataSourceId.CURRENT_TUYA_PARSED_MAP -> {
                tuyaCurrentTuyaParsedMapSubDataSource.parsedMapRelay.reset()
                tuyaCurrentTuyaParsedMapSubDataSource.disposables.clear()
            }

            TuyaMapRemoteSubDataSourceId.TUYA_CLOUD_MAPS -> {
                tuyaCloudMapsSubDataSource.dataRelay.reset()
            }

            TuyaMapRemoteSubDataSourceId.CURRENT_MAP -> {
                tuyaCurrentMapSubDataSource.stateRelay.reset()
                tuyaCurrentMapSubDataSource.disposables.clear()
            }
        }
    }

    /**
     * Emits the current map state whenever it, the restricted areas or the temporary zone changes.
     * Only Valid map states pass, and the output holds nothing from the other two inputs. The
     * restricted-areas relay must emit at least once before anything comes out.
     */
    override fun observeRooms(): Observable<CurrentMapState> =
        Observables.combineLatest(
            tuyaCurrentMapSubDataSource.stateRelay.observe(),
            tuyaCurrentRestrictedAreasSubDataSource.stateRelay.observe(),
            temporaryZoneRelay.observe(),
        ) { currentMapState, restrictedAreas, temporaryZone ->
            TuyaMapCombinedInfo(currentMapState, restrictedAreas, temporaryZone)
        }
            .filter { it.currentMapState is TuyaCurrentMapSubDataSource.CurrentMapStateDataValidityState.Valid }
            .map {
                (it.currentMapState as TuyaCurrentMapSubDataSource.CurrentMapStateDataValidityState.Valid).currentMapState
            }

    /**
     * Refreshes the cloud config for the appliance (retried through retrySingle(500)), then loads
     * its maps and pairs them with the appliance. A config error fails the Single. A cloud-maps
     * error yields an empty list, because the fallback passed to getMapOrCreate is empty.
     */
    override fun getMapSnapshot(iotAppliance: AspiIotAppliance): Single<Pair<AspiIotAppliance, List<PermanentMapData>>> =
        iotAppliance.assetId.let { iotApplianceId ->
            updateCloudConfig(iotApplianceId)
                .flatMap { cloudConfig -> Single.just(cloudConfig) }
                .retrySingle(500)
                .doOnError {
                    Timber.e("Tuya # createUpdateCloudConfigSingle # Failed for iotApplianceId = $iotApplianceId with error = $it")
                }
                .doOnSuccess {
                    Timber.d("Tuya # createUpdateCloudConfigSingle # Cloud config updated")
                }
                .flatMap { getMapOrCreate(iotApplianceId) { emptyList() } }
                .map { iotAppliance to it }
        }

    /**
     * Pairs a parsed TuyaMap with its optional cleaning data string; Invalid carries neither.
     */
    sealed class CloudCleaningHistoryBeanValidity {

        data class Valid(
            val cleaningData: String?,
            val tuyaMap: TuyaMap,
        ) : CloudCleaningHistoryBeanValidity()

        data object Invalid : CloudCleaningHistoryBeanValidity()
    }

    /**
     * One permanent map with its cloud URL. The URL is null for entries built from
     * getMapOrCreate's fallback.
     */
    data class PermanentMapData(
        val mapCloudURL: String?,
        val polygonGlobalMap: PolygonGlobalMap,
    )

    /**
     * Elements of the lists emitted by observeAppliance. Invalid is the placeholder each stream
     * starts with, and each Valid kind holds the raw response string unparsed.
     */
    sealed class TuyaCleaningTaskData {

        data object Invalid : TuyaCleaningTaskData()

        sealed class Valid : TuyaCleaningTaskData() {

            sealed class RoomCleaning : Valid() {

                data class ById(
                    val roomData: String,
                ) : RoomCleaning()

                data class WithManualProperties(
                    val roomData: String,
                ) : RoomCleaning()
            }

            data class TemporaryZoneCleaning(
                val temporaryZoneData: String,
            ) : Valid()
        }
    }
}
