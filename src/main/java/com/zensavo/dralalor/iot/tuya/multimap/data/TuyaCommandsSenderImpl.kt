/*
 * Turns robot requests into Tuya data points and sends them to the current IoT appliance through
 * the SDK. Simple settings go through publishCapabilities, which maps each DralaLorCapability to
 * the appliance's external id and value and publishes them together as one JSON DPS object. Map
 * commands are hex frames built by buildCommand and wrapped in a transmission capability.
 * publishCommand sends them, then watches the appliance's reported data points for the matching
 * response frame and compares its data with the expected value within 30 seconds. The current
 * appliance is read when each method is called, and most requests fail with an error stream when
 * there is no appliance or nothing maps.
 */
package com.zensavo.dralalor.iot.tuya.multimap.data

import com.zensavo.dralalor.beans.localenum.LocalMopHumidificationLevel
import com.zensavo.dralalor.beans.localenum.LocalStrategyMode
import com.zensavo.dralalor.beans.localenum.LocalVacuumPower
import com.zensavo.dralalor.beans.localenum.RoomState
import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.RestrictedAreaMode
import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.TuyaCommandProtocolVersion
import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.TuyaCommandVersion
import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.TuyaMapCommandId
import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.TuyaMapSaveMode
import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.bytesToHexString
import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.encodePointHex
import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.model.TuyaMap
import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.toPaddedHex
import com.zensavo.dralalor.iot.tuya.appliancecapability.DralaLorCapability
import com.zensavo.dralalor.iot.tuya.appliancecapability.DralaLorCapability.AutoBoost
import com.zensavo.dralalor.iot.tuya.appliancecapability.DralaLorCapability.AutoDryMop
import com.zensavo.dralalor.iot.tuya.appliancecapability.DralaLorCapability.AutoDustEmptyingArea
import com.zensavo.dralalor.iot.tuya.appliancecapability.DralaLorCapability.AutoDustEmptyingState
import com.zensavo.dralalor.iot.tuya.appliancecapability.DralaLorCapability.AutoWashMop
import com.zensavo.dralalor.iot.tuya.appliancecapability.DralaLorCapability.BaseboardsMopCleaning
import com.zensavo.dralalor.iot.tuya.appliancecapability.DralaLorCapability.CarpetCleaningPreferences
import com.zensavo.dralalor.iot.tuya.appliancecapability.DralaLorCapability.Charge
import com.zensavo.dralalor.iot.tuya.appliancecapability.DralaLorCapability.ChildLock
import com.zensavo.dralalor.iot.tuya.appliancecapability.DralaLorCapability.CustomizedCleaningMode
import com.zensavo.dralalor.iot.tuya.appliancecapability.DralaLorCapability.DeepMode
import com.zensavo.dralalor.iot.tuya.appliancecapability.DralaLorCapability.DustBoxEmptying
import com.zensavo.dralalor.iot.tuya.appliancecapability.DralaLorCapability.LocalizeRobot
import com.zensavo.dralalor.iot.tuya.appliancecapability.DralaLorCapability.MapCommandTransmission
import com.zensavo.dralalor.iot.tuya.appliancecapability.DralaLorCapability.MopCleaning
import com.zensavo.dralalor.iot.tuya.appliancecapability.DralaLorCapability.MopDrying
import com.zensavo.dralalor.iot.tuya.appliancecapability.DralaLorCapability.MopDryingDuration
import com.zensavo.dralalor.iot.tuya.appliancecapability.DralaLorCapability.MopHumidificationLevel
import com.zensavo.dralalor.iot.tuya.appliancecapability.DralaLorCapability.MopSelfCleanFrequency
import com.zensavo.dralalor.iot.tuya.appliancecapability.DralaLorCapability.Pause
import com.zensavo.dralalor.iot.tuya.appliancecapability.DralaLorCapability.RequestCommandTransmission
import com.zensavo.dralalor.iot.tuya.appliancecapability.DralaLorCapability.ResetMap
import com.zensavo.dralalor.iot.tuya.appliancecapability.DralaLorCapability.SchedulesCommandTransmission
import com.zensavo.dralalor.iot.tuya.appliancecapability.DralaLorCapability.Start
import com.zensavo.dralalor.iot.tuya.mapper.TuyaApplianceCapabilityMapper.toVacuumPowerMode
import com.zensavo.dralalor.iot.tuya.mapper.TuyaRoomPropertiesMapper.encodeRoom
import com.zensavo.dralalor.iot.tuya.mapper.TuyaRoomPropertiesMapper.toTuyaMopHumidificationLevel
import com.zensavo.dralalor.iot.tuya.mapper.TuyaRoomPropertiesMapper.toTuyaVacuumPower
import com.zensavo.dralalor.iot.tuya.mapper.TuyaRoomPropertiesMapper.toTuyaWorkMode
import com.zensavo.dralalor.map.common.model.MapPoint
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.dralalor.singleton.IotAppliancesManager
import com.zensavo.modiottuya.appliancecapabilities.mapExternalValues
import com.zensavo.dralalor.beans.branerex_local.LocalScheduleTask
import com.zensavo.dralalor.iot.tuya.mapper.TuyaScheduleMapper
import com.zensavo.modiottuya.communication.TuyaIotCommunicationManager
import com.calverex.smart.home.sdk.ThingHomeSdk
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.pow
import kotlin.text.Charsets
import kotlinx.coroutines.rx2.await
import org.json.JSONObject
import timber.log.Timber

/**
 * Declared open with a protected publishCapabilities, so subclasses can send their own capability
 * lists through the same mapping.
 */
open class TuyaCommandsSenderImpl(
    private val iotAppliancesManager: IotAppliancesManager,
    val tuyaIotCommunicationManager: TuyaIotCommunicationManager
) : TuyaCommandsSender {

    // The interface's members, each run by the step its callers ask for: the station's use
    // cases, the robot-info receiver, the action data source and the map sources call them under
    // these names.
    override fun sendRoomCommands(rooms: List<Room>) = cleanRooms(rooms)

    override fun sendRoomCommandsWithMode(rooms: List<Room>, stopAfterEachRoom: Boolean) =
        cleanRoomsWithManualProperties(rooms, stopAfterEachRoom)

    override suspend fun getDeviceInfoSuspend(): Any? = emptyDustBox()

    override fun startCleaning() = startCleaning(null)

    override fun setCapability(capability: DralaLorCapability) = sendAccessoryCapability(capability)

    override suspend fun getMapSuspend(): Any? = startMopDrying()

    override fun pauseCleaning() = pause()

    override fun resetConsumables() = saveMap()

    override fun setDefaultVacuumPower(localPower: LocalVacuumPower) = setVacuumPower(localPower)

    override suspend fun awaitDeviceStatus(): Any? = startMopCleaning()

    override fun sendRoomSettings(room: Room, map: PolygonGlobalMap, currentMap: TuyaMap, includePower: Boolean, includeWorkMode: Boolean) =
        updateRoom(room, map, currentMap, includePower, includeWorkMode)

    override fun resumeCleaning() = resume()

    override fun publishDps(dps: Map<String, Any>) = sendDps(dps)

    override fun setLedEnabled(enabled: Boolean) = setCarpetCleaningPreference(enabled)

    override fun returnToDock() = goToCharge()

    override fun setSweepCount(count: Int) = setMopDryingDuration(count)

    override fun setMopHumidification(level: LocalMopHumidificationLevel) = setMopHumidificationLevel(level)

    override fun setNightMode(enabled: Boolean) = setAutoBoost(enabled)

    override fun setScheduleTime(hour: Int, minute: Int) = mergeRooms(hour, minute)

    override fun setDoNotDisturb(enabled: Boolean) = setAutoDryMop(enabled)

    override suspend fun queryDpsSuspend(): Any? = stopMopDrying()

    override fun startRoomsInOrder(rooms: List<Room>) = cleanRooms(rooms)

    override fun locateRobot() = localizeRobot()

    override fun sendRoomConfig(room: Room, map: PolygonGlobalMap, currentMap: TuyaMap, includePower: Boolean) =
        addRoom(room, map, currentMap, includePower)

    override fun deleteSchedule(id: Int) = setAutoDustEmptying(id)

    override fun refreshStatus() = requestCommandTransmissions()

    override fun sendRoomCleaningPlan(room: Room, map: PolygonGlobalMap, currentMap: TuyaMap, includePower: Boolean) =
        deleteRoom(room, map, currentMap, includePower)

    override fun setVoiceEnabled(enabled: Boolean) = setBaseboardsMopCleaning(enabled)

    override fun setCleaningRepeat(count: Int) = setMopSelfCleanFrequency(count)

    override fun sendVirtualWall(id: Int, segmentStart: MapPoint, segmentEnd: MapPoint, currentMap: TuyaMap) =
        splitRoom(id, segmentStart, segmentEnd, currentMap)

    override fun setFanSpeed(speed: Int) = deleteMap(speed)

    override fun requestMap() = startQuickMapping()

    override fun setCarpetBoost(enabled: Boolean) = setCustomizedCleaningMode(enabled)

    override fun observeRoomUpdate(currentMapId: Long, roomName: String) = useMap(currentMapId, roomName)

    override fun observeRawResponse(
        tuyaCommandVersion: TuyaCommandVersion,
        universalId: String,
        responseCmdId: String
    ): Observable<String> {
        // The appliance is looked up when this method is called, not on subscription. With none,
        // the stream fails with an IllegalStateException. Otherwise each emission is the
        // appliance's data-point map translated by mapExternalValues into universal ids, so it can
        // be indexed by universalId below.
        val latestCommands: Flowable<Map<String, Any?>> = iotAppliancesManager.getCurrentAppliance()
            ?.let { appliance ->
                tuyaIotCommunicationManager.observeCommands(appliance.assetId, false)
                    .map { dps ->
                        mapExternalValues(dps, tuyaIotCommunicationManager.getApplianceCapabilities(appliance.assetId))
                    }
            }
            ?: Flowable.error(IllegalStateException("Unable to retrieve the latest tuya commands (current iot appliance is null)"))
        // Each emission becomes the raw string held under universalId, or an empty string when
        // that key is absent or null.
        return latestCommands
            .toObservable()
            .map { values -> values[universalId]?.toString().orEmpty() }
            .doOnNext { Timber.d("Tuya # $universalId # $it") }
            // Keeps only the payload of the frames that answer the expected command
            .flatMap { rawCommand ->
                val payload = rawCommand
                    .removePrefix(tuyaCommandVersion.header + tuyaCommandVersion.version)
                    .drop(tuyaCommandVersion.lengthEncodingSize * 2)
                    .dropLast(2)
                // After the header and version are removed, lengthEncodingSize * 2 hex characters
                // of length field are dropped from the front and the two checksum characters from
                // the end, which leaves the command id followed by its data. That payload is kept
                // only when it starts with responseCmdId; otherwise the empty string marks the
                // frame to ignore. Leading empty items are skipped, so the first item is the first
                // matching response.
                Observable.just(if (payload.startsWith(responseCmdId)) payload else "")
            }
            .skipWhile { response -> response.isEmpty() }
    }

    /**
     * Publishes a raw DPS map to the current appliance without any capability mapping; the
     * appliance is resolved at call time, and its absence gives an error Completable.
     */
    fun sendDps(dps: Map<String, Any>) = iotAppliancesManager.getCurrentAppliance()
        ?.let { applianceNotNull ->
            publishDps(
                dps = dps,
                deviceId = applianceNotNull.assetId
            )
        }
        ?: Completable.error(IllegalStateException("Fail to retrieve current iot appliance"))

    /**
     * Sends the QUICK_MAPPING frame with data "01" and requires the response data to be "01" as
     * well.
     */
    fun startQuickMapping() = publishCommand(
        robotCapability = MapCommandTransmission(buildCommand(TuyaCommandVersion.V1, TuyaMapCommandId.QUICK_MAPPING.sendCommandId, "01")),
        responseCmdId = TuyaMapCommandId.QUICK_MAPPING.responseCommandId,
        tuyaCommandVersion = TuyaCommandVersion.V1,
        updatedData = "01"
    )

    /**
     * A plain DPS publish; no response frame is awaited.
     */
    fun requestCommandTransmissions() = publishCapabilities(
        robotCapabilities = listOf(RequestCommandTransmission.GetBoth)
    )

    override fun stopCleaning() = publishCapabilities(listOf(Start.Off))

    fun pause() = publishCapabilities(listOf(Pause.On))

    fun resume() = publishCapabilities(listOfNotNull(Pause.Off))

    fun goToCharge() = publishCapabilities(listOf(Charge.On))

    /**
     * onErrorComplete swallows any failure of the ECO power step, so Start.On is still published.
     * Both Completables, and the appliance lookups inside them, are built before subscription.
     */
    fun startEcoCleaning() = publishCapabilities(listOf(toVacuumPowerMode(LocalVacuumPower.ECO)))
        .onErrorComplete()
        .andThen(publishCapabilities(listOf(Start.On)))

    /**
     * Start.On and, when power is given, its power mode go out in one DPS object; listOfNotNull
     * drops the missing power.
     */
    override fun startCleaning(power: LocalVacuumPower?) = publishCapabilities(listOfNotNull(
        Start.On,
        power?.let { toVacuumPowerMode(it) }
    ))

    override fun setVacuumPower(localVacuumPower: LocalVacuumPower) = publishCapabilities(
        listOf(toVacuumPowerMode(localVacuumPower))
    )

    fun localizeRobot() = publishCapabilities(listOf(LocalizeRobot.On))

    override fun resetMap() = publishCapabilities(listOf(ResetMap.On))

    /**
     * The map id is written as 8 hex characters and sent as a V3 frame, and the response must
     * carry sendCommand's default data "01".
     */
    fun deleteMap(mapId: Int): Completable {
        val mapIdHex = mapId.toPaddedHex(8)
        return sendCommand(
            tuyaCommandVersion = TuyaCommandVersion.V3,
            commandId = TuyaMapCommandId.DELETE_MAP,
            dataString = mapIdHex,
        )
    }

    /**
     * Sends the OnCloud save mode as data; the response must carry "01".
     */
    fun saveMap(): Completable {
        val dataString = TuyaMapSaveMode.OnCloud.mode
        return sendCommand(
            tuyaCommandVersion = TuyaCommandVersion.V3,
            commandId = TuyaMapCommandId.SAVE_MAP,
            dataString = dataString
        )
    }

    /**
     * The data is the map id as 8 hex characters, then the URL's UTF-8 byte count as 8 hex
     * characters, then those bytes in hex. For the URL "ab", the part after the map id is
     * "00000002" followed by "6162".
     */
    fun useMap(mapId: Long, mapCloudURL: String): Completable {
        val mapCloudURLSize = mapCloudURL.toByteArray(charset = Charsets.UTF_8).size.toPaddedHex(8)
        val mapCloudURLUtf8 = mapCloudURL.toByteArray(charset = Charsets.UTF_8).bytesToHexString()

        Timber.d("Tuya # useMap # (mapId=$mapId), (mapCloudURL=$mapCloudURL), (mapCloudUrl=$mapCloudURLSize), (mapCloudUrlUtf8=$mapCloudURLUtf8)")
        // mapId.toInt() keeps only the low 32 bits of the Long before encoding.
        return sendCommand(
            tuyaCommandVersion = TuyaCommandVersion.V3,
            commandId = TuyaMapCommandId.USE_MAP,
            dataString = mapId.toInt().toPaddedHex(8) + mapCloudURLSize + mapCloudURLUtf8
        )
    }

    /**
     * The data is a pass byte, the room count as one byte, then each room id as one byte. The pass
     * byte is "02" only when the last reported CustomizedCleaningMode is UseRobotSettings and
     * DeepMode is On, and "01" otherwise. For rooms 3 and 5 in the default case the data is
     * "01020305", and the response must echo it.
     */
    fun cleanRooms(rooms: List<Room>): Completable {
        val cmdId = TuyaMapCommandId.ROOM_CLEANING_BY_ID.sendCommandId
        val tuyaCommandVersion = TuyaCommandVersion.V1
        // Rebuilds typed capabilities from the cached commands of the current appliance. With no
        // appliance or no cached commands the list is empty, so the pass byte falls back to "01".
        val mappedCapabilities = iotAppliancesManager.getCurrentAppliance()?.assetId?.let { assetId ->
            tuyaIotCommunicationManager.getCommands(assetId)
                ?.let { mapExternalValues(it, tuyaIotCommunicationManager.getApplianceCapabilities(assetId)) }
                ?.mapNotNull { (key, value) ->
                    // Finds the capability matching the universal id, then the state matching the value
                    run capability@{
                        // Sealed subclasses are tried in declaration order. A data class is
                        // constructed with the value by reflection, and if its universalId equals
                        // the key, that instance is returned from the whole run block at once; a
                        // construction failure only means the value does not fit.
                        DralaLorCapability::class.sealedSubclasses.firstOrNull { capabilityClass ->
                            if (capabilityClass.isData) {
                                try {
                                    val capability = capabilityClass.constructors.first().call(value)
                                    if (capability.universalId == key) return@capability capability
                                } catch (e: Exception) {
                                    // the value does not fit this capability
                                }
                                false
                            } else {
                                // A sealed family of objects matches through the universalId of
                                // its first object. The object whose associatedValue equals the
                                // value is picked next, and no match yields null, which mapNotNull
                                // drops.
                                capabilityClass.sealedSubclasses.firstOrNull()?.objectInstance?.universalId == key
                            }
                        }?.sealedSubclasses?.firstOrNull {
                            it.objectInstance?.associatedValue == value
                        }?.objectInstance
                    }
                }
        } ?: emptyList()
        // Only the first mapped state of each type is checked, and an absent state counts as
        // false.
        val isCustomizedCleaningMode = mappedCapabilities.filterIsInstance<CustomizedCleaningMode>()
            .firstOrNull() == CustomizedCleaningMode.UseRobotSettings
        val isDeepMode = mappedCapabilities.filterIsInstance<DeepMode>()
            .firstOrNull() == DeepMode.On
        val alternateCleaning: String = (if (isCustomizedCleaningMode && isDeepMode) 2 else 1).toPaddedHex(2)
        val numberOfSelectedRooms: String = rooms.size.toPaddedHex(2)
        val selectedRoomsAsString = rooms.fold("") { acc: String, room ->
            acc + room.roomId.toPaddedHex(
                2
            )
        }
        val updatedData = alternateCleaning + numberOfSelectedRooms + selectedRoomsAsString
        return publishCommand(
            robotCapability = MapCommandTransmission(buildCommand(tuyaCommandVersion, cmdId, updatedData)),
            responseCmdId = TuyaMapCommandId.ROOM_CLEANING_BY_ID.responseCommandId,
            tuyaCommandVersion = tuyaCommandVersion,
            updatedData = updatedData
        )
    }

    /**
     * With extraCleanData, the V2 protocol value is used and each room id is followed by its
     * strategy mode's sweep count as one byte. Without it, the V1 value precedes plain one-byte
     * room ids. For rooms 3 and 5 without extraCleanData, the data is the V1 value followed by
     * "020305".
     */
    fun cleanRoomsWithManualProperties(
        rooms: List<Room>,
        extraCleanData: Boolean
    ): Completable {
        val id = TuyaMapCommandId.ROOM_CLEANING_WITH_MANUAL_PROPERTIES
        val cmdId = id.sendCommandId
        val tuyaCommandVersion = TuyaCommandVersion.V1
        val protocolVersion = (if (extraCleanData)
            TuyaCommandProtocolVersion.V2
        else
            TuyaCommandProtocolVersion.V1
                ).value
        val numberOfRooms = rooms.size.toPaddedHex(2)
        val selectedRoomsAsString = rooms.joinToString("") { room ->
            room.roomId.toPaddedHex(2) +
                if (extraCleanData) room.strategyMode.toSweepCount().toPaddedHex(2) else ""
        }
        val updatedData = protocolVersion + numberOfRooms + selectedRoomsAsString
        return publishCommand(
            robotCapability = MapCommandTransmission(buildCommand(tuyaCommandVersion, cmdId, updatedData)),
            responseCmdId = id.responseCommandId,
            tuyaCommandVersion = tuyaCommandVersion,
            updatedData = updatedData
        )
    }

    /**
     * Each of these suspend wrappers publishes one capability and suspends until the Completable
     * finishes; an error is thrown from await.
     */
    suspend fun startMopCleaning() {
        publishCapabilities(listOf(MopCleaning.On)).await()
    }

    suspend fun emptyDustBox() {
        publishCapabilities(listOf(DustBoxEmptying.On)).await()
    }

    suspend fun stopMopDrying() {
        publishCapabilities(listOf(MopDrying.Off)).await()
    }

    suspend fun startMopDrying() {
        publishCapabilities(listOf(MopDrying.On)).await()
    }

    /**
     * The data is the region id as one byte, then the two split-line end points encoded against
     * currentMap. It uses the V1 default and expects "01" back.
     */
    fun splitRoom(
        regionId: Int,
        splitLineStart: MapPoint,
        splitLineEnd: MapPoint,
        currentMap: TuyaMap
    ): Completable {
        val concat = regionId.toPaddedHex(2) +
            splitLineStart.encodePointHex(currentMap) +
            splitLineEnd.encodePointHex(currentMap)
        return sendCommand(
            commandId = TuyaMapCommandId.SPLIT,
            dataString = concat
        )
    }

    /**
     * Sends the two region ids as one byte each, regionIdBefore first.
     */
    fun mergeRooms(
        regionIdBefore: Int,
        regionIdAfter: Int
    ): Completable = sendCommand(
        commandId = TuyaMapCommandId.MERGE,
        dataString = regionIdBefore.toPaddedHex(2) + regionIdAfter.toPaddedHex(2)
    )

    /**
     * Puts the room into the set of zones of its kind and resends the whole set. The last argument
     * is forwarded as hasMultiMapCapabilities, and the Single emits the same room once the command
     * completes.
     */
    fun addRoom(
        room: Room,
        currentGlobalMap: PolygonGlobalMap,
        currentMap: TuyaMap,
        throwMapIdOutdatedError: Boolean
    ) = sendRoomWithEdition(
        room = room,
        editionType = TuyaCommandsSenderImpl.EditionType.ADD,
        currentGlobalMap = currentGlobalMap,
        currentMap = currentMap,
        hasMultiMapCapabilities = throwMapIdOutdatedError
    )

    /**
     * Resends the zone set without this room; ignoreElement drops the emitted room.
     */
    fun deleteRoom(
        room: Room,
        currentGlobalMap: PolygonGlobalMap,
        currentMap: TuyaMap,
        throwMapIdOutdatedError: Boolean
    ): Completable = sendRoomWithEdition(
        room = room,
        editionType = TuyaCommandsSenderImpl.EditionType.DELETE,
        currentGlobalMap = currentGlobalMap,
        currentMap = currentMap,
        hasMultiMapCapabilities = throwMapIdOutdatedError
    ).ignoreElement()

    /**
     * Zone states go through sendRoomWithEdition with UPDATE. CLEAN and FORBIDDEN rooms instead
     * get a properties command followed by a room-name command.
     */
    fun updateRoom(
        room: Room,
        currentGlobalMap: PolygonGlobalMap,
        currentMap: TuyaMap,
        throwMapIdOutdatedError: Boolean,
        hasMultiMapCapabilities: Boolean
    ): Single<Room> = when (room.roomState) {
        RoomState.CLEANING_ZONE,
        RoomState.SUGGESTED_NO_GO_ZONE,
        RoomState.DECLINED_NO_GO_ZONE,
        RoomState.NO_GO_ZONE,
        RoomState.NO_MOP_ZONE,
        RoomState.TEMPORARY_ZONE -> sendRoomWithEdition(
            room = room,
            editionType = TuyaCommandsSenderImpl.EditionType.UPDATE,
            currentGlobalMap = currentGlobalMap,
            currentMap = currentMap,
            hasMultiMapCapabilities = hasMultiMapCapabilities,
        )

        RoomState.CLEAN,
        RoomState.FORBIDDEN -> {
            val roomIdHex = room.roomId.toPaddedHex(2)
            // The data is "01", the room id, the work mode only when throwMapIdOutdatedError is
            // true, then vacuum power, mop level, a fixed "00", and "02" for DEEP or "01"
            // otherwise, one byte each. The same flag picks the WITH_WORK_MODE command id, so the
            // extra byte and the id always change together.
            val commandData = "01" +
                    roomIdHex +
                    ((if (throwMapIdOutdatedError)
                        toTuyaWorkMode(room.workMode)
                            .remoteValue.toPaddedHex(2) else "") +
                            toTuyaVacuumPower(room.roomVacuumPower)
                                .remoteValue.toPaddedHex(2) +
                            toTuyaMopHumidificationLevel(room.roomMopHumidificationLevel)
                                .remoteValue.toPaddedHex(2) +
                            "00" +
                            (if (room.strategyMode == LocalStrategyMode.DEEP) "02" else "01"))
            // The name is sent only after the properties command completes, and each response must
            // echo its own data; a failure of either fails the Single.
            sendCommand(
                commandId = if (throwMapIdOutdatedError) TuyaMapCommandId.SET_ROOM_PROPERTIES_WITH_WORK_MODE else TuyaMapCommandId.SET_ROOM_PROPERTIES,
                dataString = commandData,
                updatedData = commandData
            ).andThen(setRoomName(room))
                .andThen(Single.just(room))
        }

        RoomState.INACTIVE -> TODO("Not implemented for tuya technology")
    }

    fun setAutoBoost(autoBoost: Boolean) = publishCapabilities(
        robotCapabilities = listOf(if (autoBoost) AutoBoost.On else AutoBoost.Off)
    )

    fun setBaseboardsMopCleaning(mopCleaning: Boolean) = publishCapabilities(
        robotCapabilities = listOf(if (mopCleaning) BaseboardsMopCleaning.On else BaseboardsMopCleaning.Off)
    )

    fun setMopDryingDuration(duration: Int) = publishCapabilities(
        robotCapabilities = listOf(MopDryingDuration(duration))
    )

    /**
     * UNAVAILABLE is sent as Closed, the same as DRY.
     */
    fun setMopHumidificationLevel(localMopHumidificationLevel: LocalMopHumidificationLevel) = publishCapabilities(
        robotCapabilities = listOf(
            when (localMopHumidificationLevel) {
                LocalMopHumidificationLevel.DRY -> MopHumidificationLevel.Closed
                LocalMopHumidificationLevel.LOW -> MopHumidificationLevel.Low
                LocalMopHumidificationLevel.MEDIUM -> MopHumidificationLevel.Middle
                LocalMopHumidificationLevel.HIGH -> MopHumidificationLevel.High
                LocalMopHumidificationLevel.UNAVAILABLE -> MopHumidificationLevel.Closed
            }
        )
    )

    /**
     * A frequency above 0 also turns AutoWashMop on, and 0 or less turns it off; both go out in
     * one DPS object.
     */
    fun setMopSelfCleanFrequency(selfCleaningRoutineFrequency: Int) = publishCapabilities(
        robotCapabilities = listOf(
            MopSelfCleanFrequency(selfCleaningRoutineFrequency),
            if (selfCleaningRoutineFrequency > 0) AutoWashMop.On else AutoWashMop.Off
        )
    )

    fun setAutoDryMop(autoDryMop: Boolean) = publishCapabilities(
        robotCapabilities = listOf(if (autoDryMop) AutoDryMop.On else AutoDryMop.Off)
    )

    /**
     * true selects Evade and false selects Adaptive.
     */
    fun setCarpetCleaningPreference(obstacleAvoidance: Boolean) = publishCapabilities(
        robotCapabilities = listOf(
            if (obstacleAvoidance) CarpetCleaningPreferences.Evade else CarpetCleaningPreferences.Adaptive
        )
    )

    override fun setChildLock(childLockEnabled: Boolean) = publishCapabilities(
        robotCapabilities = listOf(if (childLockEnabled) ChildLock.On else ChildLock.Off)
    )

    /**
     * Each task is converted by TuyaScheduleMapper, and an empty list sends "0000". The frame
     * travels in SchedulesCommandTransmission, so its response is read under that capability's
     * universal id, and it must echo the whole data.
     */
    override fun sendSchedules(commands: List<LocalScheduleTask>): Completable {
        val schedules = commands.map { TuyaScheduleMapper.buildScheduleDps(it) }
        val numberOfSchedules = schedules.size.toPaddedHex(2)
        // The data is "00", the schedule count as one byte, then each schedule's data in list
        // order.
        val updatedData = "00" + numberOfSchedules + schedules.joinToString("")
        val tuyaCommandVersion = TuyaCommandVersion.V1
        val tuyaCommandId = TuyaMapCommandId.SCHEDULES_MONO_FLOOR
        return publishCommand(
            robotCapability = SchedulesCommandTransmission(buildCommand(tuyaCommandVersion, tuyaCommandId.sendCommandId, updatedData)),
            responseCmdId = tuyaCommandId.responseCommandId,
            tuyaCommandVersion = tuyaCommandVersion,
            updatedData = updatedData
        )
    }

    /**
     * A radius above 0 enables auto dust emptying and 0 or less disables it; the radius is sent as
     * the area value either way.
     */
    fun setAutoDustEmptying(autoDustEmptyingRadius: Int) = publishCapabilities(
        robotCapabilities = listOf(
            if (autoDustEmptyingRadius > 0) AutoDustEmptyingState.Enabled else AutoDustEmptyingState.Disabled,
            AutoDustEmptyingArea(autoDustEmptyingRadius)
        )
    )

    /**
     * true selects UseRoomProperties and false selects UseRobotSettings; cleanRooms reads the
     * UseRobotSettings state back to choose its pass byte.
     */
    fun setCustomizedCleaningMode(customizedCleaningMode: Boolean) = publishCapabilities(
        robotCapabilities = listOf(
            if (customizedCleaningMode) CustomizedCleaningMode.UseRoomProperties
            else CustomizedCleaningMode.UseRobotSettings
        )
    )

    /**
     * Publishes any single capability through the same mapping, failing when the appliance does
     * not declare it.
     */
    fun sendAccessoryCapability(accessoryCapability: DralaLorCapability) = publishCapabilities(listOf(accessoryCapability))

    /**
     * Builds the frame, publishes it as a MapCommandTransmission and waits for the matching
     * response. updatedData is the data the response must carry after its command id, "01" by
     * default; callers that pass their own data require the robot to echo it. The doOn hooks only
     * log.
     */
    private fun sendCommand(
        tuyaCommandVersion: TuyaCommandVersion = TuyaCommandVersion.V1,
        commandId: TuyaMapCommandId,
        dataString: String,
        updatedData: String = "01",
    ): Completable {
        val cmdId = commandId.sendCommandId
        val command = buildCommand(tuyaCommandVersion, cmdId, dataString)
        return publishCommand(
            tuyaCommandVersion = tuyaCommandVersion,
            robotCapability = MapCommandTransmission(command),
            responseCmdId = commandId.responseCommandId,
            updatedData = updatedData
        ).doOnError {
            Timber.e(
                it,
                "Error: $commandId"
            )
        }.doOnComplete {
            Timber.d("(TUYA) $commandId \n\tSent successfully")
        }.doOnSubscribe {
            Timber.d("(TUYA) $commandId sending $command")
        }
    }

    /**
     * Decides whether sendRoomWithEdition re-adds the edited room after removing its old copy.
     */
    private enum class EditionType { ADD, UPDATE, DELETE }
    /**
     * The data is "01", the room id as one byte and the name as encoded by encodeRoom, and the
     * response must echo this data.
     */
    fun setRoomName(room: Room): Completable {
        val roomNameHex = encodeRoom(room)
        val roomIdHex = room.roomId.toPaddedHex(2)
        val updatedData = "01" + roomIdHex + roomNameHex
        return sendCommand(
            commandId = TuyaMapCommandId.SET_ROOM_NAME,
            dataString = updatedData,
            updatedData = updatedData
        )
    }

    /**
     * Zones of one kind are always sent as a full set, so each command carries every zone of that
     * kind from currentGlobalMap, with the edit applied.
     */
    private fun sendRoomWithEdition(
        room: Room, editionType: EditionType,
        currentGlobalMap: PolygonGlobalMap, currentMap: TuyaMap,
        hasMultiMapCapabilities: Boolean
    ): Single<Room> {
        // if there's already areas sent, get them and update (or delete them) depending the editionType
        val elementsToSend = currentGlobalMap.rooms
            .filter {
                // NO_GO_ZONE and NO_MOP_ZONE share one command, so both kinds are gathered
                // together; any other state gathers only rooms of its own state.
                if (room.roomState == RoomState.NO_GO_ZONE || room.roomState == RoomState.NO_MOP_ZONE) {
                    it.roomState in listOf(RoomState.NO_GO_ZONE, RoomState.NO_MOP_ZONE)
                } else {
                    it.roomState == room.roomState
                }
            }
            .toMutableList().apply {
                // Removing by id before the optional add keeps one entry per id. ADD on an
                // existing id therefore acts like UPDATE, and DELETE of an unknown id resends the
                // set unchanged.
                removeIf {
                    it.roomId == room.roomId
                }
                if (editionType == EditionType.ADD || editionType == EditionType.UPDATE) {
                    add(room)
                }
            }

        val idSendCommand: TuyaMapCommandId

        // Restricted zones use the polygon command id with a leading "02" when
        // hasMultiMapCapabilities is true, and otherwise the plain command with no prefix.
        // Temporary zones carry the room's sweep count as one byte.
        val commandSpecificDataString = when (room.roomState) {
            RoomState.NO_GO_ZONE, RoomState.NO_MOP_ZONE -> {
                idSendCommand = if (hasMultiMapCapabilities) TuyaMapCommandId.RESTRICTED_AREAS_WITH_POLYGON else TuyaMapCommandId.RESTRICTED_AREAS
                if (hasMultiMapCapabilities) "02" else ""
            }

            RoomState.TEMPORARY_ZONE -> {
                idSendCommand = TuyaMapCommandId.TEMPORARY_ZONE
                room.strategyMode.toSweepCount().toPaddedHex(2)
            }

            RoomState.CLEAN, RoomState.FORBIDDEN, RoomState.CLEANING_ZONE, RoomState.SUGGESTED_NO_GO_ZONE,
            RoomState.DECLINED_NO_GO_ZONE, RoomState.INACTIVE -> TODO(
                "Not implemented for tuya technology"
            )
        }

        // The count covers every zone in elementsToSend. mixingRoomsDataString adds "01" after
        // each restriction mode only with multi-map capabilities.
        val commandRoomsDataString = elementsToSend.size.toPaddedHex(2)
        val mixingRoomsDataString = if (hasMultiMapCapabilities) "01" else ""

        // Restricted parameters
        val areasWithForbiddenStringFormatted = elementsToSend.fold("") { accAreasSplit, nextRoom ->
            accAreasSplit + when (nextRoom.roomState) {
                // Each zone adds its restriction mode byte (nothing for temporary zones), then the
                // vertex count, its vertices in sorted order encoded against currentMap, and 20
                // zero characters with multi-map capabilities. A square no-go zone without
                // multi-map support becomes the ALL_FORBIDDEN byte, "04" and four encoded points.
                RoomState.NO_GO_ZONE -> RestrictedAreaMode.ALL_FORBIDDEN.value.toPaddedHex(2) + mixingRoomsDataString
                RoomState.NO_MOP_ZONE -> RestrictedAreaMode.MOP_FORBIDDEN.value.toPaddedHex(2) + mixingRoomsDataString
                else -> ""
            } + nextRoom.polygon.sides.size.toPaddedHex(2) + nextRoom.polygon.sides.map { it.start }.sortByTrigonometricOrder()
                .fold("") { acc, mapPoint ->
                    acc + mapPoint.encodePointHex(currentMap)
                } + if (hasMultiMapCapabilities) "00".padEnd(20, '0') else ""
        }

        // Global params
        val dataString = commandSpecificDataString + commandRoomsDataString + areasWithForbiddenStringFormatted

        // The full dataString is also the expected response data, and the Single emits the edited
        // room after completion.
        return sendCommand(
            commandId = idSendCommand,
            dataString = dataString,
            updatedData = dataString
        ).andThen(Single.just(room))
    }

    // Starts from the point closest to the origin, then orders the other points by angle around it
    private fun List<MapPoint>.sortByTrigonometricOrder(): List<MapPoint> {
        // minBy throws NoSuchElementException for a polygon with no points; on a tie, the first
        // closest point wins.
        val origin = minBy { it.x.toDouble().pow(2) + it.y.toDouble().pow(2) }
        // Only the first occurrence of origin is removed. Angles are shifted into [0, 2π) and
        // negated, so points sort by decreasing angle. From origin (0,0), the points (1,0), (1,1)
        // and (0,1) at angles 0, π/4 and π/2 come out as (0,1), (1,1), (1,0).
        return listOf(origin) + (this - origin).sortedBy { mapPoint ->
            atan2(
                (mapPoint.y - origin.y).toDouble(),
                (mapPoint.x - origin.x).toDouble()
            ).let {
                if (it < 0.0) it + (2 * PI)
                else it
            } * -1
        }
    }

    /**
     * Deferred: the JSON is built and sent only on subscription, and PublishDpsCallback completes
     * or fails the emitter.
     */
    private fun publishDps(dps: Map<String, Any?>, deviceId: String?): Completable =
        Completable.create { emitter ->
            val dpsJson = JSONObject(dps).toString()
            ThingHomeSdk.newDeviceInstance(deviceId)
                .publishDps(dpsJson, PublishDpsCallback(emitter, dpsJson, deviceId))
        }

    /**
     * Each capability is matched to the appliance's external capability by universalId. Its
     * associatedValue is replaced by the first external value listed for it, or sent as is when
     * none is listed, and it is keyed by externalIdSend. Capabilities with no match or no
     * externalIdSend are dropped, and two that share an externalIdSend keep the later value.
     */
    protected fun publishCapabilities(
        robotCapabilities: List<DralaLorCapability>
    ): Completable {
        return iotAppliancesManager.getCurrentAppliance()?.let { appliance ->
            robotCapabilities.mapNotNull { capability ->
                tuyaIotCommunicationManager.getApplianceCapabilities(appliance.assetId)
                    .firstOrNull { externalCapability ->
                        externalCapability.universalId == capability.universalId
                    }?.run {
                        val externalValue =
                            associatedValues?.get(capability.associatedValue)?.firstOrNull()
                        externalIdSend?.let { it to (externalValue ?: capability.associatedValue) }
                    }
            }.toMap().takeIf { it.isNotEmpty() }?.let {
                // Only a non-empty map is published; when no capability maps, the Completable
                // fails and lists all requested capabilities.
                publishDps(
                    dps = it,
                    deviceId = appliance.assetId
                )
            } ?: Completable.error(
                Throwable("Fail to map DralaLorCapabilities [${robotCapabilities.joinToString()}] to Tuya data!")
            )
        } ?: Completable.error(Throwable("Fail to retrieve current iot appliance"))
    }

    /**
     * The response is observed only after the publish completes, and the 30-second timeout starts
     * then. For room property, restricted-area, naming, split and merge commands, an error in the
     * response stream becomes an empty string and counts as success. A timeout still fails those
     * commands, since it comes after that recovery; other commands fail on any stream error.
     */
    internal fun publishCommand(
        tuyaCommandVersion: TuyaCommandVersion,
        robotCapability: DralaLorCapability,
        responseCmdId: String,
        updatedData: String
    ): Completable = publishCapabilities(listOf(robotCapability))
        .andThen(
            when (TuyaMapCommandId.entries.firstOrNull { it.responseCommandId == responseCmdId }) {
                TuyaMapCommandId.SET_ROOM_PROPERTIES,
                TuyaMapCommandId.SET_ROOM_PROPERTIES_WITH_WORK_MODE,
                TuyaMapCommandId.RESTRICTED_AREAS,
                TuyaMapCommandId.RESTRICTED_AREAS_WITH_POLYGON,
                TuyaMapCommandId.SET_ROOM_NAME,
                TuyaMapCommandId.SPLIT,
                TuyaMapCommandId.MERGE -> {
                    observeRawResponse(tuyaCommandVersion, robotCapability.universalId, responseCmdId)
                        .firstOrError()
                        .onErrorReturnItem("")
                        .map { response -> response }
                }
                else -> {
                    observeRawResponse(tuyaCommandVersion, robotCapability.universalId, responseCmdId)
                        .firstOrError()
                }
            }
                .timeout(30L, TimeUnit.SECONDS)
                .doOnSuccess {
                    Timber.d("(TUYA) $responseCmdId response received: $it")
                }
                .doOnError {
                    Timber.e(it, "(TUYA) Error while waiting for the command response")
                }.flatMapCompletable {
                    // an empty response means no answer was awaited
                    if (it.isNotEmpty() && it.removePrefix(responseCmdId) != updatedData) {
                        // A non-empty response must equal responseCmdId followed by updatedData;
                        // with sendCommand's default, that is the command id followed by "01".
                        Completable.error(Throwable("Response from IoT: $it"))
                    } else {
                        Completable.complete()
                    }
                })

    companion object {
        // Frame: header, version, payload length, command id, command data, checksum
        internal fun buildCommand(tuyaCommandVersion: TuyaCommandVersion, cmd: String, cmdData: String): String {
            // The length is the byte count of command id plus data, written as lengthEncodingSize
            // bytes of hex. The checksum sums the same bytes only, leaving out header, version and
            // length. For cmd "15" and data "0102" the length is 3, and 0x15 + 0x01 + 0x02 = 24
            // gives the checksum "18".
            val cmdSize = (cmd + cmdData).chunked(size = 2).size.toPaddedHex(tuyaCommandVersion.lengthEncodingSize * 2)
            val sum = (cmd + cmdData).chunked(size = 2).sumOf { it.toLong(radix = 16) }
            val checksum = (sum.toInt() % Int.MAX_VALUE).toPaddedHex(2)
            return tuyaCommandVersion.header + tuyaCommandVersion.version + cmdSize + cmd + cmdData  + checksum
        }
    }
}
