/*
 * Sums the cleaning seconds of each room and formats the total as minutes through DateUtils.
 */
package com.zensavo.dralalor.map.permanent.targetedcleaning.usecase

import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.dralalor.utils.DateUtils
import java.util.concurrent.TimeUnit

class GetHumanReadableCleaningTimeUseCaseImpl : GetHumanReadableCleaningTimeUseCase {
    override fun formatCleaningTime(rooms: ArrayList<Room>): String? {
        // An empty list yields null. If no room has statistics, the sum is zero and a formatted
        // zero minutes is still returned.
        if (rooms.isEmpty()) {
            return null
        } else {
            // Falls back to the estimated time when no average time is known
            val timeInSec: Int = rooms.mapNotNull { it.statistics }
                    .map {
                        if (it.averageCleaningTime == 0) it.estimatedCleaningTime
                        else it.averageCleaningTime
                    }
                    .sum()

            // Minutes are truncated: 300 plus 90 seconds gives 390, which becomes 6 minutes.
            return DateUtils.formatMinutes(TimeUnit.SECONDS.toMinutes(timeInSec.toLong()))
        }
    }
}
