/*
 * Watches whether the robot is in a cleaning session and the current appliance's config, joins the
 * two and hands each joined value to the view model. Each new session flag replaces the previous
 * inner flow through flatMapLatest.
 */
package com.zensavo.dralalor.home.robotactivemode

import com.zensavo.dralalor.LogMessages
import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.iot.config.RobotConfig
import com.zensavo.dralalor.singleton.RobotStateManager
import com.zensavo.dralalor.singleton.model.AspiIotApplianceAvailability
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlow
import timber.log.Timber

internal class ActiveModeObserver(private val viewModel: HomeRobotActiveModeBlockViewModel) {

    /**
     * Runs in the caller's scope, which also goes to CombineTransform, and returns only once
     * collection stops.
     */
    suspend fun CoroutineScope.observe() {
        try {
            // Observe robot in cleaning session changes
            val cleaningBlockDetail =
                viewModel.robotStateManager.robotStatusAvailabilityUpdates()
                    .asFlow()
                    .filterIsInstance<RobotStateManager.LocalRobotStatusAvailability.Available>()
                    .map { (robotStatus): RobotStateManager.LocalRobotStatusAvailability.Available ->
                        LocalRobotStatus.isInCleaningSession(
                            robotStatus
                        )
                    }
                    .flatMapLatest(CleaningDetailTransform(viewModel))
            // Appliance states other than Available are dropped, so no config is emitted until an
            // appliance is available.
            val robotConfig: Flow<RobotConfig> =
                viewModel.observeCurrentIotAppliance()
                    .filterIsInstance<AspiIotApplianceAvailability.Available>()
                    .map { (appliance) -> appliance.config }
            // combine waits for a first value from both flows, then emits again whenever either
            // one changes.
            combine(cleaningBlockDetail, robotConfig, CombineTransform(this@observe))
                .collect(ViewModelCollector(viewModel))
        } catch (e: Throwable) {
            // Any failure is logged here and not rethrown.
            Timber.e(LogMessages.concat("Cleaning Statistics # An error occurred while observing robot cleaning task: ", e))
        }
    }
}
