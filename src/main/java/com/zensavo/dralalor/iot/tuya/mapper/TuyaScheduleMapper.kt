/*
 * Converts cleaning schedules between LocalScheduleTask and a flat hex record the robot uses.
 * buildScheduleDps writes one record as fields formatted with toPaddedHex(2), in this order:
 * status, day mask, hour, minute, room count, room ids, mode, suction, mop level and sweep count.
 * parseScheduleTasks walks a list of entries in that same order, one read per field, and decodes
 * any number of records back to back. Both sides must keep the field order in step. The parser has
 * no separators and learns how many room ids to read only from the count field.
 */
package com.zensavo.dralalor.iot.tuya.mapper

import android.content.Context

import com.zensavo.dralalor.beans.localenum.LocalCleaningMode
import com.zensavo.dralalor.beans.localenum.LocalStrategyMode
import com.zensavo.dralalor.beans.branerex_local.LocalScheduleTask
import com.zensavo.dralalor.beans.branerex_local.LocalTask
import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.hexListToInt
import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.model.TuyaRoomProperties
import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.toPaddedHex
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.map.polygon.utils.RoomUtils

object TuyaScheduleMapper {

    /**
     * These are mode values as the robot encodes them. buildScheduleDps always writes
     * SWEEP_AND_MOP, and parseScheduleTasks reads the mode field without mapping it back.
     */
    enum class TuyaScheduleCleanMode(val remoteValue: Int) {
        SWEEP_AND_MOP(0),
        ONLY_SWEEP(1),
        ONLY_MOP(2)
    }

    /**
     * remoteValue is one bit of the robot's day mask, and localValue is the app's day number, from
     * 1 for Monday to 7 for Sunday.
     */
    enum class TuyaScheduleDayOfWeek(val remoteValue: Int, val localValue: Int) {
        MONDAY(1, 1),
        TUESDAY(2, 2),
        WEDNESDAY(4, 3),
        THURSDAY(8, 4),
        FRIDAY(16, 5),
        SATURDAY(32, 6),
        SUNDAY(64, 7);

        companion object
    }

    fun buildScheduleDps(task: LocalScheduleTask): String {
        val statusHex = if (task.enabled) 1.toPaddedHex(2) else 0.toPaddedHex(2)
        // Each local day number is mapped to its bit and the bits are summed; numbers outside 1 to
        // 7 add 0. For example, days [1, 3] give 1 + 4 = 5.
        val daysSumHex = task.daysOfWeek.sumOf { longValue ->
            TuyaScheduleDayOfWeek.entries.firstOrNull { it.localValue == longValue }?.remoteValue ?: 0
        }.toPaddedHex(2)

        val hourHex = task.hour.toPaddedHex(2)
        val minuteHex = task.minute.toPaddedHex(2)

        val roomCount = task.localTask.roomIds.size.toPaddedHex(2)
        val roomIdsHex = task.localTask.roomIds.joinToString(separator = "") { it.toPaddedHex(2) }

        // Mode, mop level and sweep count are written as fixed values and are not taken from the
        // task.
        val modeHex = TuyaScheduleCleanMode.SWEEP_AND_MOP.remoteValue.toPaddedHex(2)
        // A room power of NOT_SET is replaced by STRONG, so the suction field always holds a
        // concrete level.
        val suctionPowerHex = when (val power = TuyaRoomPropertiesMapper.toTuyaVacuumPower(task.localTask.vacuumPower)) {
            TuyaRoomProperties.VacuumPower.NOT_SET -> TuyaRoomProperties.VacuumPower.STRONG.remoteValue
            else -> power.remoteValue
        }.toPaddedHex(2)

        val mopLevelHex = TuyaRoomProperties.MopHumidificationLevel.LEVEL_2.remoteValue.toPaddedHex(2)
        val sweepCountHex = LocalStrategyMode.NORMAL.toSweepCount().toPaddedHex(2)

        return statusHex + daysSumHex + hourHex + minuteHex +
                roomCount + roomIdsHex + modeHex +
                suctionPowerHex + mopLevelHex + sweepCountHex
    }

    fun parseScheduleTasks(
        data: List<String>,
        map: PolygonGlobalMap,
        context: Context
    ): ArrayList<LocalScheduleTask> {
        var index = 0

        // Reads the byte at the current position and moves past it
        fun read(): Int = data.hexListToInt(index..index++)

        val tasks = arrayListOf<LocalScheduleTask>()

        // Each pass consumes one record of 9 entries plus one per room. A record with 2 rooms uses
        // 11 entries, and the next record starts right after it.
        while (index < data.size) {
            val startIndex = index

            val rawStatus = read()
            val rawRepeat = read()
            val hour = read()
            val minute = read()

            val numberOfRooms = read()
            val roomIds = ArrayList<Int>()
            for (i in 0 until numberOfRooms) roomIds.add(read())
            // Mode, water level and sweep values are read so that the index moves past them; of
            // the trailing fields, only suction power feeds the result.
            val modeValue = read()
            val suctionPowerValue = read()
            val waterLevelValue = read()
            val sweepValue = read()

            // The id is the hash code of the record's entries, joined and lowercased, with the
            // first two characters dropped. When entries are two characters wide, those two
            // characters are the status field, so switching a schedule on or off keeps the same
            // id.
            val scheduleId = data.subList(startIndex, index).joinToString("").drop(2).lowercase().hashCode()
            val listOfRooms = RoomUtils.buildRoomsLabel(context, roomIds, map.rooms)

            // Decodes the day mask by testing each bit: a raw value of 5 yields [1, 3].
            val repeatDays = TuyaScheduleDayOfWeek.entries
                .filter { repeatDay -> (rawRepeat and repeatDay.remoteValue) > 0 }
                .map { repeatDay -> repeatDay.localValue }

            val task = LocalTask(
                map.mapId,
                roomIds,
                TuyaRoomPropertiesMapper.toLocalVacuumPower(
                    TuyaRoomProperties.VacuumPower.fromRemoteValue(suctionPowerValue)
                ),
                LocalCleaningMode.CLEANING_MODE_CLEAN_MAP,
                listOfRooms
            )

            val schedule = LocalScheduleTask(
                rawStatus > 0,
                scheduleId,
                task,
                repeatDays,
                minute,
                hour
            )
            tasks.add(schedule)
        }

        return tasks
    }
}
