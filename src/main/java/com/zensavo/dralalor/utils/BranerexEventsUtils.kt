/*
 * Turns a robot event into a localized log message by building a string resource name from the
 * event type id, adding suffixes based on which id tables contain that id, and then looking the
 * name up at runtime. Room lookup events fill in a room display name. Other events whose string
 * exists receive the stored robot name. If no string resource matches, the built name itself is
 * returned.
 */
package com.zensavo.dralalor.utils

import android.content.Context
import cc.branerex.robartsdk2.datatypes.Event
import cc.branerex.robartsdk2.datatypes.EventInfo
import cc.branerex.robartsdk2.datatypes.EventType
import com.zensavo.dralalor.beans.localenum.RoomState
import com.zensavo.dralalor.helpers.valueshelper.GSApplicationPrefHelper
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.dralalor.map.polygon.utils.RoomUtils

/**
 * Builds the localized activity log messages of robot events.
 */
object BranerexEventsUtils {

  @JvmField
  val loggedEventIds: IntArray = intArrayOf(
    1032, 1033, 1040, 1042, 1052, 1200, 2000, 2001, 2010, 2020, 2021, 2022, 2023, 2024,
    2025, 2030, 2040, 2041)

  @JvmField
  val statusEventIds: IntArray = intArrayOf(
    1033, 1050, 1052, 2001, 2010, 2020, 2022, 2023, 2024, 2025, 2030)

  @JvmField
  val mapEventIds: IntArray = intArrayOf(
    1000,
    1050)

  @JvmField
  val dockingEventIds: IntArray = intArrayOf(
    1030,
    1032,
    1033)

  @JvmField
  val roomLookupEventIds: IntArray = intArrayOf(
    1010,
    1011,
    1012)

  @JvmField
  val otherEventIds: IntArray = intArrayOf(
    1051,
    2011,
    2031)

  /**
   * Linear scan. An empty array gives false.
   */
  fun containsId(id: Int, ints: IntArray): Boolean {
    ints.forEach { if (it == id) return true }
    return false
  }

  fun getEventMessage(context: Context, event: Event, rooms: List<Room>, short: Boolean): String {
    var areaName: String? = null

    val eventType = event.eventType
    // A missing event type falls back to the UNKNOWN type id.
    val eventTypeId = eventType?.typeId ?: EventType.UNKNOWN.typeId

    // True only for room lookup events whose area id matches no room, or matches a room in
    // CLEANING_ZONE state. In that case no name is set and the "_default" variant is chosen.
    val roomDefault = if (containsId(eventTypeId, roomLookupEventIds)) {
      val room = rooms.firstOrNull { it.roomId == event.areaId }

      if (room != null && room.roomState != RoomState.CLEANING_ZONE) {
        areaName = RoomUtils.getRoomDisplayName(
          context,
          room.roomOrdinal,
          room.name,
          room.roomType.value)
        false
      } else true
    } else false

    val resName = StringBuilder().apply {
      // Example: type 1030 at the docking station with short set gives
      // "activity_logs_1030_docking_short".
      append("activity_logs_").append(eventTypeId)

      if (containsId(eventTypeId, dockingEventIds) && event.info == EventInfo.DOCKING_STATION) {
        append("_docking")
      }
      if (containsId(eventTypeId, mapEventIds)) {
        append("_map")
      }
      if (roomDefault) {
        append("_default")
      }
      if (short) {
        append("_short")
      }
    }.toString()
    // getIdentifier returns 0 when no such string exists.
    val resIdentifier = context.resources.getIdentifier(
        resName,
        "string",
        context.packageName)

    return if (resIdentifier > 0) {
      areaName?.let {
        // The room display name is the only format argument.
        context.getString(resIdentifier, it) } ?: run {
        if (roomDefault) {
          context.getString(resIdentifier)
        } else {
          val robotName = GSApplicationPrefHelper.getRobotName()
          // The robot name fills nine argument slots, so the string may use any argument index up
          // to nine. String.format ignores unused extra arguments.
          context.getString(
            resIdentifier, *Array(9) { robotName })
        }
      }
    } else {
      // Without a matching string, the built name is shown as the message.
      resName
    }
  }
}
