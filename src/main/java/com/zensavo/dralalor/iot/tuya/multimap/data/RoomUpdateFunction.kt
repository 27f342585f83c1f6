/*
 * Sends one room's settings to the robot for a given map, then continues the chain with a Single
 * built from the same room, appliance and map. The Triple it receives carries the global map and
 * the Tuya map. Its third element depends on mode: either the robot's room capabilities or a
 * deep-cleaning flag.
 */
package com.zensavo.dralalor.iot.tuya.multimap.data

import app.user.retrofit.SingleBuilder
import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.model.TuyaMap
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.modcore.extension.rx.flatMapSingle

class RoomUpdateFunction(
    private val repository: TuyaMapsRepositoryImpl,
    private val room: Room,
    private val appliance: AspiIotAppliance,
    private val mode: Int
) : Function1<Triple<*, *, *>, Any> {
    override fun invoke(
        triple: Triple<*, *, *>
    ) = when (mode) {
        // Mode 0: the third element must be RobotRoomCapabilities, whose two flags set whether
        // work mode and polygon restricted areas go into the settings sent.
        0 -> {
            val globalMap = triple.first as PolygonGlobalMap
            val tuyaMap = triple.second as TuyaMap
            val capabilities = triple.third as TuyaMapsRepositoryImpl.RobotRoomCapabilities
            repository.tuyaCommandsSender.sendRoomSettings(
                room,
                globalMap,
                tuyaMap,
                capabilities.isRoomPropertiesWithWorkModeAvailable,
                capabilities.isRestrictedAreasWithPolygonAvailable
            ).flatMapSingle(
                TuyaMapRequestFunction(
                    1,
                    repository,
                    appliance,
                    globalMap
                )
            )
        }
        else -> {
            // Any other mode expects a Boolean as the third element; any other element type throws
            // ClassCastException.
            val globalMap = triple.first as PolygonGlobalMap
            val tuyaMap = triple.second as TuyaMap
            val isDeepCleaningApplied = triple.third as Boolean
            repository.tuyaCommandsSender.sendRoomConfig(
                room,
                globalMap,
                tuyaMap,
                isDeepCleaningApplied
            ).flatMapSingle(
                SingleBuilder(13, room, repository, appliance, globalMap)
            )
        }
    }
}
