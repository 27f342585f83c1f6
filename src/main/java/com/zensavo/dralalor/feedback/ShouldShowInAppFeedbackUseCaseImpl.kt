/*
 * Decides whether to prompt the user for in-app feedback by running checks in a fixed order: a
 * cooldown since the last stored feedback time, a minimum app-launch count, then a suspension
 * until the robot is docked without alerts. After that, any programmed schedule gives true;
 * otherwise enough recorded cleaning runs does. The Rx sources are bridged into the coroutine with
 * await and asFlow.
 */
package com.zensavo.dralalor.feedback

import com.zensavo.dralalor.beans.LocalRobotStatistics
import com.zensavo.dralalor.beans.LocalRobotAlert
import com.zensavo.dralalor.beans.localenum.RobotStatusMode
import com.zensavo.dralalor.communication.repository.history.usecase.GetCleaningStatisticsUseCase
import com.zensavo.dralalor.communication.rx.SchedulesRxActionsDispatcher
import com.zensavo.dralalor.helpers.valueshelper.GSApplicationPrefHelper
import com.zensavo.dralalor.multiproduct.usecase.GetCurrentIotApplianceUseCase
import com.zensavo.dralalor.service.timevent.TimeEventDataSource
import com.zensavo.dralalor.singleton.RobotStateManager
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.await
import org.joda.time.DateTime

internal class ShouldShowInAppFeedbackUseCaseImpl(
    private val robotStateDataSource: RobotStateManager,
    private val timeEventDataSource: TimeEventDataSource,
    private val schedulesActionsDispatcher: SchedulesRxActionsDispatcher,
    private val getCurrentIotAppliance: GetCurrentIotApplianceUseCase,
    private val getCleaningStatistics: GetCleaningStatisticsUseCase,
) : ShouldShowInAppFeedbackUseCase {
    override suspend operator fun invoke(): Boolean {
        // When no feedback time has been stored, the cooldown check is skipped entirely. Example:
        // feedback recorded on day 0 gives a cutoff on day 14, and because the comparison is <=, a
        // check at exactly that millisecond still returns false.
        timeEventDataSource.getTime(TimeEventDataSource.TimeEventType.LAST_APP_FEEDBACK_TIME)?.let { lastFeedbackTime ->
            // Don't show if less than 2 weeks
            if (DateTime().millis <= DateTime(lastFeedbackTime).plusDays(MINIMUM_DAYS_BETWEEN_FEEDBACK).millis) {
                return false
            }
        }

        // Don't show if launched less than 3 times
        if (GSApplicationPrefHelper.launchesCounter < MINIMUM_LAUNCHES_FOR_FEEDBACK) {
            return false
        }

        // Wait for robot to be docked and not in error to validate the rest
        waitForRobotDockedAndNotInError()

        // If user has programmed schedules, show feedback
        if (getScheduleCount() >= 1) {
            return true
        }

        // Else, check if at least N cleaning runs have been performed
        return getTotalNumberOfCleaningRuns()?.let { it >= MINIMUM_CLEANING_RUNS_FOR_FEEDBACK } == true
    }

    private suspend fun getScheduleCount(): Int = schedulesActionsDispatcher.getScheduleQuantity().await()

    /**
     * Yields null when there is no current appliance or the statistics are not
     * LocalRobotStatistics; the caller's == true then treats null as not enough runs. With a
     * minimum of 2, one run gives false and two give true.
     */
    private suspend fun getTotalNumberOfCleaningRuns(): Int? =
        getCurrentIotAppliance()?.let { iotAppliance ->
            (getCleaningStatistics.getCleaningStatistics(iotAppliance) as? LocalRobotStatistics)?.totalNbCleaningRuns
        }

    /**
     * Suspends with no timeout until the first status that is Available, has NoAlert and is in
     * DOCKED mode. If no such status ever arrives, invoke does not return.
     */
    private suspend fun waitForRobotDockedAndNotInError() {
        robotStateDataSource.robotStatusAvailabilityUpdates()
            .asFlow()
            .filterIsInstance<RobotStateManager.LocalRobotStatusAvailability.Available>()
            .filter {
                when (it.robotStatus.alert) {
                    is LocalRobotAlert.NoAlert -> true
                    is LocalRobotAlert.Alert -> false
                }
            }
            .first { it.robotStatus.mode == RobotStatusMode.DOCKED }
    }

    companion object {
        const val MINIMUM_LAUNCHES_FOR_FEEDBACK = 3
        const val MINIMUM_CLEANING_RUNS_FOR_FEEDBACK = 2
        const val MINIMUM_DAYS_BETWEEN_FEEDBACK = 14
    }
}
