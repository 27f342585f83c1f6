/*
 * Reads schedule data from robot capabilities and builds a default schedule payload for the robot
 * tests. parseSchedules takes the first SchedulesCommandTransmission value, strips its first 8 and
 * last 2 characters and splits the rest into two-character chunks. buildDefaultScheduleHex joins
 * eleven fields into one hex string.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils

import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.toPaddedHex
import com.zensavo.dralalor.iot.tuya.appliancecapability.DralaLorCapability
import com.zensavo.modiottuya.appliancecapabilities.universalcapability.UniversalCapability
import timber.log.Timber

object TuyaRobotTestCaseScheduleHelper {

    fun parseSchedules(dralaLorCapabilities: List<UniversalCapability>): List<String> {
        val schedulesHex = dralaLorCapabilities
            .filterIsInstance<DralaLorCapability.SchedulesCommandTransmission>()
            .firstOrNull()?.associatedValue
        Timber.d("TuyaRobotTest # Schedule Creation # Schedules hex received: $schedulesHex")
        if (schedulesHex == null) {
            throw IllegalArgumentException("The schedules hex data received is null.")
        }
        // Fourteen characters is the minimum. Fourteen minus 8 minus 2 leaves 4 characters, which
        // is two chunks.
        if (schedulesHex.length < 14) {
            throw IllegalArgumentException("The schedules hex data received is too short to be valid.")
        }
        // With an odd-length remainder, chunked leaves a final chunk of one character.
        return schedulesHex
            .drop(8)
            .dropLast(2)
            .chunked(2)
    }

    /**
     * The fields are joined with no separator, in this exact order.
     */
    fun buildDefaultScheduleHex() = listOf(
        "00",
        1.toPaddedHex(2),
        1.toPaddedHex(2),
        31.toPaddedHex(2),
        10.toPaddedHex(2),
        30.toPaddedHex(2),
        "00",
        "00",
        1.toPaddedHex(2),
        "02",
        1.toPaddedHex(2)
    ).joinToString("")
}
