/*
 * Edits the first room of the robot's current polygon map and then checks that the robot reports
 * the change back. editRoom reads the latest PolygonGlobalMap from the map observer and the first
 * TuyaMap status from the remote data source, and sends the edited room through the command
 * sender. It then calls renameRoom, which deletes the map by id and re-sends it under its current
 * name so the map is refreshed. Finally it waits for the next map update and compares hex
 * encodings of only the properties the caller supplied. Each step awaits its Rx call before the
 * next one starts, so the steps run strictly in order.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils

import com.zensavo.dralalor.beans.localenum.LocalMopHumidificationLevel
import com.zensavo.dralalor.beans.localenum.LocalStrategyMode
import com.zensavo.dralalor.beans.localenum.LocalVacuumPower
import com.zensavo.dralalor.beans.localenum.LocalWorkMode
import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.toPaddedHex
import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.model.TuyaMap
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.iot.tuya.mapper.TuyaRoomPropertiesMapper
import com.zensavo.dralalor.iot.tuya.multimap.data.TuyaMapRemoteDataSource
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.awaitSingleOrNull

class TuyaRobotTestCaseRoomEditionHelperImpl(
    private val mapObserver: TuyaRobotTestCaseMapObserver,
    private val commandSender: TuyaRobotTestCommandSenderImpl,
    private val mapRemoteDataSource: TuyaMapRemoteDataSource
) : TuyaRobotTestCaseRoomEditionHelper {

    override suspend fun editRoom(
        appliance: AspiIotAppliance,
        enabled: Boolean,
        vacuumPower: LocalVacuumPower?,
        mopHumidificationLevel: LocalMopHumidificationLevel?,
        strategyMode: LocalStrategyMode?,
        workMode: LocalWorkMode?
    ) {
        // Retrieve current polygonalMap and corresponding tuyaMap.
        val polygonalMap: PolygonGlobalMap = mapObserver.awaitMapUpdate()
            ?: throw IllegalStateException("There is currently no polygon map on the robot.")
        // asFlow().first() suspends until the status stream emits once, then cancels the
        // collection and keeps only that first TuyaMap.
        val tuyaMap: TuyaMap = mapRemoteDataSource.observeStatus().asFlow().first()

        // Initiate polygonalMap edition.
        val room = polygonalMap.rooms.first()
        // A null argument keeps the room's current value, so only the supplied properties change.
        // For example, if only vacuumPower is given, work mode, mop level and strategy stay as
        // they were.
        val editedRoom = room.copy(
            roomVacuumPower = vacuumPower ?: room.roomVacuumPower,
            roomMopHumidificationLevel = mopHumidificationLevel ?: room.roomMopHumidificationLevel,
            strategyMode = strategyMode ?: room.strategyMode,
            workMode = workMode ?: room.workMode
        )
        // await() suspends until the Rx call finishes and rethrows its error here, so a failed
        // send ends the test before the cloud update.
        commandSender.updateRoom(
            editedRoom,
            polygonalMap,
            tuyaMap,
            enabled,
            false
        ).await()

        // Update the map on the cloud.
        renameRoom(appliance, polygonalMap.mapId, polygonalMap.mapName)

        // Waits for a fresh map after the cloud update, so this must follow renameRoom or
        // the unedited map could be compared.
        val editedPolygonalMap = mapObserver.awaitMapUpdate()
            ?: throw IllegalStateException("There is currently no polygon map on the robot.")
        // The comparison only makes sense if the edited room is still the first room in the
        // refreshed map.
        val editedRoomAfterMapModification = editedPolygonalMap.rooms.first()

        // Each flag depends on whether that argument was non-null, so properties the caller left
        // out are null on both sides. They cannot cause a mismatch.
        val expectedRoomHexProperties = editedRoom.toHexProperties(
            workMode = workMode != null,
            vacuumPower = vacuumPower != null,
            mopHumidificationLevel = mopHumidificationLevel != null,
            strategyMode = strategyMode != null
        )
        val actualRoomHexProperties = editedRoomAfterMapModification.toHexProperties(
            workMode = workMode != null,
            vacuumPower = vacuumPower != null,
            mopHumidificationLevel = mopHumidificationLevel != null,
            strategyMode = strategyMode != null
        )
        // Data class equality compares all four fields, including the null ones.
        if (actualRoomHexProperties != expectedRoomHexProperties) {
            throw IllegalStateException("Room properties were not updated correctly. Expected: $expectedRoomHexProperties, Actual: $actualRoomHexProperties")
        }
    }

    override suspend fun renameRoom(
        appliance: AspiIotAppliance,
        mapId: Long,
        name: String
    ) {
        // Command transmissions are requested before the map is deleted and re-sent.
        commandSender.requestCommandTransmissions().await()
        // The index returned by deleting the map is passed to sendCommand. If the Maybe completes
        // empty, !! throws a NullPointerException.
        val databasePolygonalMapIndex = mapRemoteDataSource.deleteMapById(mapId).awaitSingleOrNull()!!
        mapRemoteDataSource.sendCommand(appliance, databasePolygonalMapIndex, name).await()
        // Awaiting this fetch keeps editRoom from waiting on the next map update before the cloud
        // round trip is done.
        mapRemoteDataSource.getMapOrCreate(appliance.assetId) { emptyList() }.await()
    }

    private companion object {
        /**
         * Encodes each selected property with its mapper's remoteValue and toPaddedHex(2), and
         * sets unselected ones to null.
         */
        fun Room.toHexProperties(
            workMode: Boolean,
            vacuumPower: Boolean,
            mopHumidificationLevel: Boolean,
            strategyMode: Boolean
        ): RoomHexProperties {
            val hexWorkMode = if (workMode) {
                TuyaRoomPropertiesMapper.toTuyaWorkMode(this.workMode).remoteValue.toPaddedHex(2)
            } else null
            val hexVacuumPower = if (vacuumPower) {
                TuyaRoomPropertiesMapper.toTuyaVacuumPower(this.roomVacuumPower).remoteValue.toPaddedHex(2)
            } else null
            val hexMopHumidificationLevel = if (mopHumidificationLevel) {
                TuyaRoomPropertiesMapper.toTuyaMopHumidificationLevel(this.roomMopHumidificationLevel).remoteValue.toPaddedHex(2)
            } else null
            val hexStrategyMode = if (strategyMode) {
                // Strategy mode is not mapped: DEEP gives "02" and every other value, null
                // included, gives "01". The result is stored in sweepCount.
                if (this.strategyMode == LocalStrategyMode.DEEP) "02" else "01"
            } else null

            return RoomHexProperties(
                workModeHex = hexWorkMode,
                fanLevelHex = hexVacuumPower,
                waterLevelHex = hexMopHumidificationLevel,
                sweepCount = hexStrategyMode
            )
        }
    }

    data class RoomHexProperties(
        val workModeHex: String?,
        val fanLevelHex: String?,
        val waterLevelHex: String?,
        val sweepCount: String?
    )
}
