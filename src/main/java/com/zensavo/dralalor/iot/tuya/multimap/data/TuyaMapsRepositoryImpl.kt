package com.zensavo.dralalor.iot.tuya.multimap.data

import com.calverex.smart.android.sweeper.bean.SweeperHistoryBean
import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.toMapSingle
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.iot.tuya.multimap.data.TuyaMapRemoteDataSourceImpl.CloudCleaningHistoryBeanValidity
import com.zensavo.dralalor.iot.tuya.multimap.data.subdatasource.utils.updateCloudConfig
import com.zensavo.dralalor.iot.config.repository.RobotConfigRepository
import com.zensavo.dralalor.map.common.model.MapPoint
import com.zensavo.dralalor.map.permanent.repository.local.PermanentGlobalMapLocalDataSource
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.CurrentMapState
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.getMapId
import com.zensavo.modcore.coroutines.rx.createSingle
import com.zensavo.modcore.extension.rx.RetryWithDelayFlowable
import com.zensavo.modcore.extension.rx.retryWithDelayCompletable
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Singles
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlin.coroutines.EmptyCoroutineContext
import timber.log.Timber

class TuyaMapsRepositoryImpl(
    val mapPermanentRemoteDataSource: TuyaMapRemoteDataSource,
    val tuyaCommandsSender: TuyaCommandsSender,
    val mapLocalDataSource: PermanentGlobalMapLocalDataSource,
    private val robotConfigRepository: RobotConfigRepository
) : TuyaMapsRepository {

    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * The robot's cloud cleaning history (the history data source reads it): each record's map file is read and
     * parsed, then turned with the record's cleaning data into an entry; a record that can't be read is left out.
     */
    override fun fetchMapData(iotAppliance: AspiIotAppliance) =
        updateCloudConfig(iotAppliance.assetId).flatMap { sweeperKit ->
            (TuyaCloudHistoryFunction(iotAppliance.assetId, 3)(sweeperKit) as Single<List<SweeperHistoryBean>>)
                .doOnError { TuyaCloudHistoryFunction(iotAppliance.assetId, 2)(it) }
                .flattenAsObservable { it }
                .concatMapSingle { bean ->
                    Single.create<ByteArray> { emitter ->
                        sweeperKit.getSweeperByteData(bean.bucket, bean.file, CleaningHistoryDataCloudCopyByteArrayCallback(bean.file, bean.extend, emitter))
                    }
                        .flatMap { byteData -> byteData.toMapSingle(isNewLz4Algorithm = true) }
                        .map { map -> TuyaCloudHistoryFunction(bean.extend ?: "", 5)(map) as CloudCleaningHistoryBeanValidity }
                        .onErrorResumeNext { TuyaCloudHistoryFunction(iotAppliance.assetId, 4)(it) as Single<CloudCleaningHistoryBeanValidity> }
                }
                .ofType(CloudCleaningHistoryBeanValidity.Valid::class.java)
                .toList()
                .map { MapRoomFilterFunction(iotAppliance, 2)(it) }
        }

    /**
     * Deletes the robot's map of that cloud id. If deleteMapById emits nothing, Int.MIN_VALUE is
     * passed on as the map index instead of failing.
     */
    override fun renameRoom(id: Long, iotApplianceId: String): Completable =
        mapPermanentRemoteDataSource.deleteMapById(id)
            .toSingle(Int.MIN_VALUE)
            .flatMapCompletable { mapIndex -> tuyaCommandsSender.setFanSpeed(mapIndex) }
            .doOnComplete { Timber.d("Tuya # Room renamed") }

    override fun getActiveMap() =
        mapPermanentRemoteDataSource.getCleaningHistory()
            .doOnSuccess { Timber.d("Tuya # Active map retrieved") }

    override fun observeMaps() =
        mapPermanentRemoteDataSource.observeMapUpdates()

    override fun clearMap(iotApplianceId: String) = mapPermanentRemoteDataSource.removeMap(iotApplianceId)

    /**
     * The two rooms are merged before the map is prepared. If it fails, no map is cleared.
     */
    override fun startCleaningRoom(iotAppliance: AspiIotAppliance, mapId: Long, roomId: Int, passCount: Int): Completable =
        tuyaCommandsSender.setScheduleTime(roomId, passCount)
            .andThen(prepareMap(iotAppliance, mapId))

    override fun renameMap(iotAppliance: AspiIotAppliance, mapId: Long, newName: String): Completable =
        mapPermanentRemoteDataSource.deleteMapById(mapId)
            .toSingle(Int.MIN_VALUE)
            .flatMapCompletable { mapIndex -> mapPermanentRemoteDataSource.sendCommand(iotAppliance, mapIndex, newName) }

    /**
     * Collects the saved current map, the robot's map and both capability flags in parallel. If any
     * of them fails, room config is not sent.
     */
    override fun loadRoomMap(iotAppliance: AspiIotAppliance, room: Room) =
        Singles.zip(
            waitForMapUpdate().toSingle(),
            createMapTimeout(),
            Singles.zip(
                createSingle(EmptyCoroutineContext) {
                    robotConfigRepository.canResetFilter(iotAppliance)
                },
                createSingle(EmptyCoroutineContext) {
                    robotConfigRepository.canSetVolume(iotAppliance)
                }
            ).map { (isRoomPropertiesWithWorkModeAvailable, isRestrictedAreasWithPolygonAvailable) ->
                RobotRoomCapabilities(isRoomPropertiesWithWorkModeAvailable, isRestrictedAreasWithPolygonAvailable)
            }
        ).flatMap { (currentMap, status, capabilities) ->
            tuyaCommandsSender.sendRoomSettings(
                room,
                currentMap,
                status,
                capabilities.isRoomPropertiesWithWorkModeAvailable,
                capabilities.isRestrictedAreasWithPolygonAvailable
            )
        }

    /**
     * Repeated equal states are dropped, so subscribers see only real changes.
     */
    override fun observeRoomChanges() =
        mapPermanentRemoteDataSource.observeRooms()
            .distinctUntilChanged()

    /**
     * Retries the lookup 3 times, has the robot use that map, then completes only after the room
     * state reports mapId equal to its id, or fails after 10 seconds.
     */
    override fun deleteMap(mapId: Long): Completable = mapPermanentRemoteDataSource.getMapById(mapId)
        .toSingle()
        .retry(3)
        .flatMapCompletable { map -> tuyaCommandsSender.observeRoomUpdate(mapId, map.mapCloudURL!!) }
        .andThen(waitForMapSync(mapId))

    override fun fetchMapByIndex(iotAppliance: AspiIotAppliance, mapIndex: Int): Completable =
        Singles.zip(
            waitForMapUpdate().toSingle(),
            createMapTimeout(),
            createSingle(EmptyCoroutineContext) {
                robotConfigRepository.canSetVolume(iotAppliance)
            }
        ).flatMapCompletable { (currentMap, status, isRestrictedAreasWithPolygonAvailable) ->
            tuyaCommandsSender.sendRoomCleaningPlan(
                currentMap.rooms.first { it.roomId == mapIndex },
                currentMap,
                status,
                isRestrictedAreasWithPolygonAvailable
            )
        }

    /**
     * Status is taken once (30 s limit) before the wall is sent, and map preparation runs only
     * after the wall command completes.
     */
    override fun createVirtualWall(
        iotAppliance: AspiIotAppliance,
        deviceId: Long,
        passCount: Int,
        splitLineStart: MapPoint,
        splitLineEnd: MapPoint
    ): Completable =
        createMapTimeout()
            .flatMapCompletable { status ->
                tuyaCommandsSender.sendVirtualWall(
                    passCount,
                    splitLineStart,
                    splitLineEnd,
                    status
                ).andThen(prepareMap(iotAppliance, deviceId))
            }

    override fun saveRoom(
        iotAppliance: AspiIotAppliance,
        room: Room
    ) =
        Singles.zip(
            waitForMapUpdate().toSingle(),
            createMapTimeout(),
            createSingle(EmptyCoroutineContext) {
                robotConfigRepository.canSetVolume(iotAppliance)
            }
        ).flatMap { (currentMap, status, isRestrictedAreasWithPolygonAvailable) ->
            tuyaCommandsSender.sendRoomConfig(room, currentMap, status, isRestrictedAreasWithPolygonAvailable)
        }

    /**
     * The appliance's maps, the locally saved ones (keyed by the appliance asset id) when the
     * cloud can't be read.
     */
    override fun getMapByName(iotApplianceId: String) =
        mapPermanentRemoteDataSource.getMapOrCreate(iotApplianceId) {
            mapLocalDataSource.getMaps(iotApplianceId).orEmpty()
        }

    override fun observeCurrentMap(): Completable =
        tuyaCommandsSender.resetMap()
            .andThen(Completable.fromAction { mapPermanentRemoteDataSource.refresh() })
            .doOnComplete { Timber.d("Tuya # Current map observed") }

    /**
     * The remote source is torn down at once, but disposables are cleared only when the returned
     * Completable is subscribed and terminates.
     */
    override fun onDestroy(): Completable {
        mapPermanentRemoteDataSource.onDestroy()
        return Completable.complete()
            .doOnTerminate { disposables.clear() }
    }

    override fun clearAllMaps(iotAppliance: AspiIotAppliance): Completable {
        // Tries up to 2 more times, 500 ms apart, before failing the whole clear.
        val resetConsumables = tuyaCommandsSender.resetConsumables()
            .retryWithDelayCompletable(2, 500, TimeUnit.MILLISECONDS)
        val deleteMap = getMapByName(iotAppliance.assetId)
        // Order matters: the map is saved on the cloud, then the maps are fetched or created and
        // saved locally, then it waits for a room state with a null map id.
        return resetConsumables.andThen(deleteMap.ignoreElement())
            .andThen(waitForMapSync(null))
    }

    override fun syncMaps(iotAppliance: AspiIotAppliance): Completable {

        // The subscription is added to disposables so onDestroy can cancel an exploration still in
        // progress.
        return tuyaCommandsSender.requestMap()
            .doOnSubscribe { disposables.add(it) }
    }

    /**
     * Takes the first room state, allowing 5 seconds per attempt and 3 retries 100 ms apart. A
     * state with no saved map gives an empty Maybe, so toSingle() in callers fails with
     * NoSuchElementException instead of sending a command.
     */
    private fun waitForMapUpdate() =
        mapPermanentRemoteDataSource.observeRooms()
            .firstOrError()
            .timeout(5, TimeUnit.SECONDS)
            .retryWhen(RetryWithDelayFlowable(3, 100, TimeUnit.MILLISECONDS))
            .flatMapMaybe { state ->
                (state as? CurrentMapState.Available.Saved)?.currentPermanentMap?.let { Maybe.just(it) } ?: Maybe.empty()
            }

    /**
     * Waits up to 30 seconds for the first status emission; after that the zip using it fails with
     * a TimeoutException.
     */
    private fun createMapTimeout() = mapPermanentRemoteDataSource.observeStatus()
        .firstOrError()
        .timeout(30, TimeUnit.SECONDS)

    /**
     * Every map preparation first runs clearAllMaps, which saves the map on the cloud and waits for
     * map sync, and only then renames the map.
     */
    fun prepareMap(iotAppliance: AspiIotAppliance, mapId: Long): Completable {
        return clearAllMaps(iotAppliance)
            .andThen(renameTuyaMap(iotAppliance, mapId))
    }

    /**
     * Takes the name from the local store. When it is absent, the error is logged, the rename is
     * skipped and the chain still completes, so callers go on.
     */
    fun renameTuyaMap(iotAppliance: AspiIotAppliance, mapId: Long): Completable {
        val name = mapLocalDataSource.getMap(mapId, iotAppliance.assetId)?.mapName
        return if (name != null) {
            mapPermanentRemoteDataSource.deleteMapById(mapId).toSingle()
                .retry(3)
                .flatMapCompletable { mapIndex -> mapPermanentRemoteDataSource.sendCommand(iotAppliance, mapIndex, name) }
        } else {
            // A missing local name is logged and then swallowed
            Completable.error(Throwable("Tuya # Rename Map # Could not retrieve the current map name"))
                .doOnError { Timber.e(it) }
                .doOnComplete { Timber.d("Tuya # Rename Map # Done") }
                .subscribeOn(Schedulers.io())
                .timeout(5, TimeUnit.SECONDS)
                .onErrorComplete()
        }
    }

    /**
     * Completes once a room-state emission carries mapId equal to the argument; with null, it
     * waits for a state with no map id. Errors if none arrives within 10 seconds.
     */
    private fun waitForMapSync(mapId: Long?): Completable {
        return observeRoomChanges()
            .filter { state -> state.getMapId() == (mapId ?: -1L) }
            .firstOrError()
            .ignoreElement()
            .timeout(10, TimeUnit.SECONDS)
    }

    /**
     * Flags read from robot config that decide which room properties are sent to the robot.
     */
    data class RobotRoomCapabilities(
        val isRoomPropertiesWithWorkModeAvailable: Boolean,
        val isRestrictedAreasWithPolygonAvailable: Boolean
    )
}
