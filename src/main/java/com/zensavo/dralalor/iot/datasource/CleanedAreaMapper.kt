package com.zensavo.dralalor.iot.datasource

import com.zensavo.dralalor.beans.LocalRobotStatusValidity
import com.zensavo.dralalor.iot.seb.gyro.repository.model.sharedmodel.MapPointType
import com.zensavo.dralalor.iot.seb.gyro.repository.model.sharedmodel.PixelizedGlobalMap
import com.zensavo.dralalor.maintenance.data.Maintenance
import timber.log.Timber

/**
 * Calculates the cleaned area of the current cleaning task from the cleaned points of the given map.
 */
internal class CleanedAreaMapper(private val payload: LocalRobotStatusValidity.Valid) :
    (PixelizedGlobalMap) -> LocalRobotStatusValidity.Valid {
    override fun invoke(map: PixelizedGlobalMap): LocalRobotStatusValidity.Valid {
        val currentTask = payload.currentCleaningTask

        // Each distinct cleaned point counts as 0.0225 m² (a 15 cm square); e.g. 400 distinct
        // points give 9 m².
        @SuppressWarnings("MagicNumber")
        val cleaningHistoryDetail = currentTask?.copy(
            cleaningAreaSurfaceInSquareMeter = (
                map.map.filter {
                    // Only the cleaned points count towards the cleaned area
                    it.type == MapPointType.CLEANED
                }.map {
                    // Points at the same coordinates are counted once
                    Pair(it.x, it.y)
                }.distinct().size * 0.0225f
                )
        )

        // With no current task the payload keeps a null task and the map is ignored.
        return payload.copy(
            currentCleaningTask = cleaningHistoryDetail
        )
    }
}

/**
 * Logs the failure to retrieve the capability of the given accessory.
 */
class AccessoryCapabilityErrorLogger(private val accessoryType: Maintenance.MaintenanceType) :
    (Throwable) -> Unit {
    /**
     * Only logs; the error is not rethrown.
     */
    override fun invoke(error: Throwable) {
        Timber.e(
            "Tuya # getAccessoryCapability # Failed to retrieve the accessory $accessoryType capability due to error=$error"
        )
    }
}
