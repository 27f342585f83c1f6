/*
 * Builds a statistics analytics event from a LocalRobotStatistics snapshot, filling every
 * parameter once in the constructor. The total distance is divided by 1000 and formatted in one of
 * two ways depending on whether the result is below 100. Cleaning time, cleaned area and the
 * number of cleaning runs are stored as their plain toString values.
 */
package com.zensavo.dralalor.analytics.events.statistics

import com.zensavo.dralalor.analytics.EventParamKey
import com.zensavo.dralalor.analytics.EventType
import com.zensavo.dralalor.beans.LocalRobotStatistics
import com.zensavo.modeventcollector.events.GSEventImpl
import java.util.Locale
import kotlin.math.roundToInt

class EventStatistics(statistics: LocalRobotStatistics) :
    GSEventImpl(EventType.STATISTICS.key) {

    init {
        val kmTotalDistanceDriven = statistics.totalDistanceDriven / 1000f
        if (kmTotalDistanceDriven < 100 /* km */) {
            // Rounds to one decimal. For example, 12345 becomes 12.345, times 10 is 123.45, which
            // rounds to 123, so the stored value is "12.3".
            val kmTotalDistanceDrivenDecimal = (kmTotalDistanceDriven * 10.0).roundToInt() / 10.0
            parameters.put(
                EventParamKey.STATISTICS_TOTAL_DISTANCE.key,
                kmTotalDistanceDrivenDecimal.toString()
            )
        } else {
            // formatting example
            // for 159km driven : 159
            parameters.put(
                EventParamKey.STATISTICS_TOTAL_DISTANCE.key,
                String.format(Locale.ROOT, "%03d", kmTotalDistanceDriven.roundToInt())
            )
        }
        parameters.put(
            EventParamKey.STATISTICS_TOTAL_TIME.key,
            statistics.totalCleaningTimeInHours.toString()
        )
        parameters.put(
            EventParamKey.STATISTICS_TOTAL_AREA_CLEARED.key,
            statistics.totalAreaCleaned.toString()
        )
        parameters.put(
            EventParamKey.STATISTICS_TOTAL_NB_CLEANING_RUNS.key,
            statistics.totalNumberOfCleaningRuns.toString()
        )
    }
}
