/*
 * Converts between the app's room settings and the values used by the robot's room properties.
 * Vacuum power converts both ways, while mop humidification and work mode convert outbound. Room
 * type becomes a numeric code, and a room's type and name become a length-prefixed hex record.
 * Every function is stateless, and encodeRoom relies on toRoomTypeCode for its first data byte.
 */
package com.zensavo.dralalor.iot.tuya.mapper

import com.zensavo.dralalor.beans.localenum.LocalMopHumidificationLevel
import com.zensavo.dralalor.beans.localenum.LocalRoomType
import com.zensavo.dralalor.beans.localenum.LocalVacuumPower
import com.zensavo.dralalor.beans.localenum.LocalWorkMode
import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.bytesToHexString
import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.toPaddedHex
import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.model.TuyaRoomProperties.MopHumidificationLevel
import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.model.TuyaRoomProperties.VacuumPower
import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.model.TuyaRoomProperties.WorkMode
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room

/**
 * This is the width in bytes of the type-plus-name field of an encoded room, and longer data is
 * cut to this size.
 */
private const val MAX_ROOM_PROPERTIES_ROOM_DATA_SIZE = 19

object TuyaRoomPropertiesMapper {

    /**
     * TuyaRoomProperties → LocalVacuumPower mapping
     */

    fun toLocalVacuumPower(power: VacuumPower) = when (power) {
        // OFF and MUTE both read as QUIET, and toTuyaVacuumPower turns QUIET back into MUTE, so a
        // power read as OFF is sent back as MUTE.
        VacuumPower.OFF -> LocalVacuumPower.QUIET
        VacuumPower.MUTE -> LocalVacuumPower.QUIET
        VacuumPower.NORMAL -> LocalVacuumPower.ECO
        VacuumPower.STRONG -> LocalVacuumPower.NORMAL
        VacuumPower.SUPER_STRONG -> LocalVacuumPower.BOOST
        VacuumPower.NOT_SET -> LocalVacuumPower.DEFAULT
    }

    /**
     * Encode a room to be sent to the robot
     * @param room to send.
     * @return Hex value to send for room tuya property.
     */
    fun encodeRoom(room: Room): String {
        // Kotlin's String.toByteArray uses UTF-8, and a null name gives no bytes, which leaves
        // only the type byte.
        val nameByteArray = (room.name ?: "").toByteArray()
        val roomTypeValue = toRoomTypeCode(room.roomType)
        // toByte keeps the low eight bits of the code, and every code from toRoomTypeCode fits in
        // that range.
        val roomTypeByte = byteArrayOf(roomTypeValue.toByte())
        val data = (roomTypeByte + nameByteArray)
        // The length prefix counts the real data bytes, capped at 19, and leaves out the padding.
        val dataSize = Math.min(data.size, MAX_ROOM_PROPERTIES_ROOM_DATA_SIZE)
        // The data is padded with zero bytes, then cut, to the 19 bytes of the room record's field.
        val resultByteArray =
            (data + ByteArray(MAX_ROOM_PROPERTIES_ROOM_DATA_SIZE)).toList()
                .take(MAX_ROOM_PROPERTIES_ROOM_DATA_SIZE)
                .toByteArray()
        // For example, KITCHEN (code 2) named Den gives the data 02 44 65 6E, a prefix for 4, then
        // those four bytes and fifteen zero bytes. A 30-byte name gives 31 data bytes and a prefix
        // for 19, keeping only the type byte and the first 18 name bytes.
        return dataSize.toPaddedHex(2) + resultByteArray.bytesToHexString()
    }

    /**
     * DRY is sent as OFF and UNAVAILABLE as NOT_SET, and each remaining level maps to a numbered
     * level.
     */
    fun toTuyaMopHumidificationLevel(level: LocalMopHumidificationLevel) = when (level) {
        LocalMopHumidificationLevel.DRY -> MopHumidificationLevel.OFF
        LocalMopHumidificationLevel.LOW -> MopHumidificationLevel.LEVEL_1
        LocalMopHumidificationLevel.MEDIUM -> MopHumidificationLevel.LEVEL_2
        LocalMopHumidificationLevel.HIGH -> MopHumidificationLevel.LEVEL_3
        LocalMopHumidificationLevel.UNAVAILABLE -> MopHumidificationLevel.NOT_SET
    }

    fun toTuyaVacuumPower(power: LocalVacuumPower) = when (power) {
        LocalVacuumPower.QUIET -> VacuumPower.MUTE
        LocalVacuumPower.ECO -> VacuumPower.NORMAL
        LocalVacuumPower.NORMAL -> VacuumPower.STRONG
        LocalVacuumPower.BOOST -> VacuumPower.SUPER_STRONG
        LocalVacuumPower.DEFAULT -> VacuumPower.NOT_SET
    }

    /**
     * UNKNOWN is sent as SWEEP_AND_MOP, so an unknown mode gives the same value as an explicit
     * sweep-and-mop choice.
     */
    fun toTuyaWorkMode(mode: LocalWorkMode) = when (mode) {
        LocalWorkMode.UNKNOWN -> WorkMode.SWEEP_AND_MOP
        LocalWorkMode.ONLY_SWEEP -> WorkMode.SWEEP_ONLY
        LocalWorkMode.ONLY_MOP -> WorkMode.MOP_ONLY
        LocalWorkMode.SWEEP_THEN_MOP -> WorkMode.SWEEP_THEN_MOP
        LocalWorkMode.SWEEP_AND_MOP -> WorkMode.SWEEP_AND_MOP
    }

    /**
     * Codes run from 1 to 11, and encodeRoom sends the result as the first data byte of the room
     * record.
     */
    fun toRoomTypeCode(type: LocalRoomType) = when (type) {
        LocalRoomType.NONE -> 1
        LocalRoomType.KITCHEN -> 2
        LocalRoomType.OFFICE -> 3
        LocalRoomType.SLEEPING -> 4
        LocalRoomType.BATH -> 5
        LocalRoomType.CORRIDOR -> 6
        LocalRoomType.LIVING -> 7
        LocalRoomType.DINING -> 8
        LocalRoomType.LAVATORY -> 9
        LocalRoomType.STORAGE -> 10
        LocalRoomType.KIDS -> 1
        LocalRoomType.HALLWAY -> 11
    }
}
