/*
 * Reacts to cleaning-session events for CurrentMapsDataManager, and the constructor's mode decides
 * which of three jobs each invoke call performs. Modes 0 and 1 pass a cleaning grid to every
 * registered listener through onCleaningGridLoaded. Any other mode reads the value as map data
 * from a cleaning session and deletes temporary zones of the current map through the manager's
 * mapActionsDispatcher.
 */
package com.zensavo.dralalor.map.permanent.manager

import com.zensavo.dralalor.beans.LocalCleaningHistoryDetail
import com.zensavo.dralalor.beans.localenum.RoomState
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalCleaningGrid
import org.joda.time.DateTimeUtils
import org.joda.time.LocalDateTime
import timber.log.Timber
import java.util.Calendar

class CleaningSessionObserver(val manager: CurrentMapsDataManager,
                              val mode: Int) : Function1<Any, Unit> {
    override operator fun invoke(value: Any) {

        when (mode) {
            0 -> {
                Timber.e("observeCleaningSessionJustStart : EMPTY GRID !")
                // Mode 0 ignores the incoming value and sends the manager's default grid instead.
                val defaultGrid = manager.createDefaultCleaningGrid()

                for (listener in manager.listeners)
                    listener.onCleaningGridLoaded(defaultGrid)
            }
            1 -> {
                // A value that is not a LocalCleaningGrid throws ClassCastException here, before
                // any listener is called.
                val grid = value as LocalCleaningGrid

                Timber.e("observeCleaningSessionJustStart : full grid: %s", grid.alreadyCleaned.size)
                for (listener in manager.listeners)
                    listener.onCleaningGridLoaded(grid)
            }

            else -> {
                val mapData = value as LocalCleaningHistoryDetail.MapData.WithMapId

                Timber.i("observeCleaningSessionForClearUnusedTemporaryZone New Cleaning Task detected !")

                // Zones listed here are kept. A zone missing from this list is deleted only if its
                // lastCleaned day started before today. A missing lastCleaned counts as the
                // current time, so such a zone is kept.
                val temporaryZonesUsedInLastCleaningSession = mapData.roomTasks.map { it.room }
                        .filter { it.roomState == RoomState.TEMPORARY_ZONE }
                        .map { it.roomId }

                // Delete the temporary zones of this map that the last session did not use
                manager.getCurrentMap()?.takeIf { it.mapId == mapData.mapId }?.rooms
                        ?.filter { it.roomState == RoomState.TEMPORARY_ZONE }
                        ?.filter { !temporaryZonesUsedInLastCleaningSession.contains(it.roomId) }
                        ?.filter { LocalDateTime.fromCalendarFields(it.statistics?.lastCleaned ?: Calendar.getInstance()).toDateTime().withTimeAtStartOfDay().millis < LocalDateTime(DateTimeUtils.currentTimeMillis()).toDateTime().withTimeAtStartOfDay().millis }
                        ?.forEach { manager.mapActionsDispatcher.deleteArea(it.roomId, mapData.mapId) }
            }
        }
    }
}
