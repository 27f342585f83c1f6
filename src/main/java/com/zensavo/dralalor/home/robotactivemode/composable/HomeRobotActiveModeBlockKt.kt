/*
 * Renders the home-screen block that shows the robot's current activity and, optionally, one
 * cleaning statistic. HomeRobotActiveModeBlock gets the view model, collects its state with
 * lifecycle awareness and passes the two sub-states to robotActiveModeContent.
 * robotActiveModeContent is stateless, so the preview paths also call it with fixed sample states.
 * When the labels are visible, it draws a divider, an optional map-validation title and a row: the
 * mode info on the left and the remaining time or cleaned surface on the right.
 * robotActiveModeInfo turns the mode into a title string, a state string and a severity colour.
 */
package com.zensavo.dralalor.home.robotactivemode.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.zensavo.architecture.mvi.viewmodel.koinViewModelWithLifecycle
import com.zensavo.dralalor.home.robotactivemode.HomeRobotActiveModeBlockContract.CleaningStatisticsState
import com.zensavo.dralalor.home.robotactivemode.HomeRobotActiveModeBlockContract.RobotActiveMode
import com.zensavo.dralalor.home.robotactivemode.HomeRobotActiveModeBlockContract.RobotActiveModeLabelsState
import com.zensavo.dralalor.home.robotactivemode.HomeRobotActiveModeBlockViewModel
import com.zensavo.dralalor.iot.config.RobotShape
import com.zensavo.dralalor.theme.compose.AppTheme
import com.zensavo.aspitefal.R
import com.zensavo.modcore.ui.extension.isInspectionMode

/**
 * Stateful entry point: the view model defaults to koinViewModelWithLifecycle, and a caller can
 * pass its own instance instead. It recomposes whenever the collected state changes.
 */
@Composable
internal fun HomeRobotActiveModeBlock(viewModel: HomeRobotActiveModeBlockViewModel = koinViewModelWithLifecycle()) {
    // collectAsStateWithLifecycle collects stateFlow only while the lifecycle is at least STARTED,
    // so updates pause while the screen is in the background and the last collected value stays
    // displayed meanwhile.
    val state by viewModel.stateFlow.collectAsStateWithLifecycle()

    robotActiveModeContent(modifier = Modifier,
        robotActiveModeLabelsState = state.robotActiveModeLabelsState,
        cleaningStatisticsState = state.cleaningStatisticsState,
    )
}

/**
 * Lets one call site show either a fixed sample, cleaning in progress with "7 min 10s" remaining,
 * or the block backed by the view model.
 */
@Composable
fun HomeRobotActiveModeBlockPreviewSurface(modifier: Modifier = Modifier) {
    // Static sample content when rendered by the IDE, live data otherwise
    if (isInspectionMode()) {
        robotActiveModeContent(modifier = modifier,
            robotActiveModeLabelsState = RobotActiveModeLabelsState.Visible(
                RobotActiveMode.Cleaning.InProgress
            ),
            cleaningStatisticsState = CleaningStatisticsState.Visible.RemainingTime("7 min 10s"),
        )
    } else {
        HomeRobotActiveModeBlock()
    }
}

/**
 * Stateless renderer shared by the live block and the preview paths. It reads only its arguments,
 * so any pair of label and statistics states can be drawn without a view model. The when branches
 * here and in robotActiveModeInfo have no else, so a new state or mode subtype fails to compile
 * until every branch handles it.
 */
@Composable
internal fun robotActiveModeContent(
    modifier: Modifier,
    robotActiveModeLabelsState: RobotActiveModeLabelsState,
    cleaningStatisticsState: CleaningStatisticsState,

    ) {
    // Hidden emits no composable at all, not even the divider or spacer, so the block takes no
    // height.
    when (robotActiveModeLabelsState) {
        is RobotActiveModeLabelsState.Hidden -> Unit
        is RobotActiveModeLabelsState.Visible -> {
            Column(modifier = modifier) {
                // The divider and the 16 dp spacer sit at the top of the column, above the title
                // and the row.
                HorizontalDivider(thickness = 1.dp, color = AppTheme.currentColors.backgroundComplementary)
                Spacer(modifier = Modifier.size(16.dp))

                // Only the map validation steps get an extra title
                val actionTitle = when (robotActiveModeLabelsState.robotActiveMode) {
                    is RobotActiveMode.Cleaning.MapValidation,
                    is RobotActiveMode.Exploration.MapValidation,
                    -> R.string.home_exploration_map_validation_title

                    is RobotActiveMode.Docking,
                    is RobotActiveMode.Charging,
                    is RobotActiveMode.WashingMop,
                    is RobotActiveMode.CollectingDust,
                    is RobotActiveMode.Exploration.InProgress,
                    is RobotActiveMode.Exploration.Finalization,
                    is RobotActiveMode.Exploration.Error,
                    is RobotActiveMode.Cleaning.InProgress,
                    is RobotActiveMode.Cleaning.Paused,
                    is RobotActiveMode.Cleaning.Stopped,
                    is RobotActiveMode.Cleaning.Finalization,
                    is RobotActiveMode.Cleaning.Error,
                    -> null
                }

                // Only a non-null resource id draws the title. Its 16 dp bottom padding plus the
                // 16 dp spacer below leave 32 dp before the row.
                actionTitle?.let { title ->
                    Text(
                        text = stringResource(id = title),
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .padding(bottom = 16.dp),
                        color = AppTheme.currentColors.contentLight,
                        style = AppTheme.currentTypography.subhead
                    )
                    Spacer(modifier = Modifier.size(16.dp))
                }

                // SpaceBetween pushes the mode info to the start and the statistic to the end.
                // When statistics are Hidden, only the mode info is drawn, at the start.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                ) {
                    robotActiveModeInfo(robotActiveMode = robotActiveModeLabelsState.robotActiveMode)
                    // The statistic is chosen apart from the mode, so a Charging mode with a
                    // RemainingTime state still shows the remaining time.
                    when (cleaningStatisticsState) {
                        is CleaningStatisticsState.Hidden -> Unit
                        is CleaningStatisticsState.Visible.RemainingTime -> {
                            remainingTime(time = cleaningStatisticsState.remainingTime)
                        }

                        is CleaningStatisticsState.Visible.CleanedSurface -> {
                            cleanedSurfaceInfo(cleanedSurface = cleaningStatisticsState.cleanedSurface)
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws two lines: a mode title in title typography and a sub-state line coloured by severity. For
 * example, Cleaning.Paused gives the cleaning title, the paused text and the warning colour, and
 * Exploration.Error gives the exploration title, the error text and the alert colour.
 */
@Composable
private fun robotActiveModeInfo(modifier: Modifier = Modifier, robotActiveMode: RobotActiveMode) {
    Column(modifier = modifier) {
        val title = when (robotActiveMode) {
            is RobotActiveMode.Docking -> {
                // The Docking title depends on the shape taken from the mode's
                // stringResourcesProvider. The first group of shapes gets the back-to-base text
                // and the second group the back-to-station text, so a new shape must be placed in
                // one group.
                when (robotActiveMode.stringResourcesProvider.robotShape) {
                    RobotShape.S40, RobotShape.S45, RobotShape.S60, RobotShape.S80, RobotShape.S85,
                    RobotShape.S130, RobotShape.S70, RobotShape.S140, RobotShape.S280, RobotShape.SFC,
                    RobotShape.S220 -> R.string.home_robot_mode_back_to_base

                    RobotShape.S85_PLUS, RobotShape.S70_PLUS, RobotShape.S140_PLUS, RobotShape.S380_PLUS,
                    RobotShape.S580, RobotShape.S220_PLUS -> R.string.home_robot_mode_back_to_station
                }
            }

            is RobotActiveMode.Charging -> R.string.home_robot_mode_charging
            is RobotActiveMode.Cleaning -> R.string.home_robot_mode_cleaning
            is RobotActiveMode.Exploration -> R.string.home_robot_mode_exploration
            is RobotActiveMode.WashingMop -> R.string.home_robot_mode_wash_mop
            is RobotActiveMode.CollectingDust -> R.string.home_robot_mode_collect_dust
        }

        // Docking.ToCharge, Charging, WashingMop, CollectingDust and both InProgress modes share
        // the in-progress text. MapValidation reads as finished for both exploration and cleaning.
        val state = when (robotActiveMode) {
            is RobotActiveMode.Docking.ToCharge -> R.string.home_robot_mode_state_in_progress
            is RobotActiveMode.Docking.ToChargeAndContinue -> R.string.home_robot_mode_state_to_charge
            is RobotActiveMode.Docking.ToWashMop -> R.string.home_robot_mode_state_to_wash_mop
            is RobotActiveMode.Exploration.InProgress -> R.string.home_robot_mode_state_in_progress
            is RobotActiveMode.Exploration.Finalization -> R.string.home_robot_mode_state_finalization
            is RobotActiveMode.Exploration.MapValidation -> R.string.home_robot_mode_state_finished
            is RobotActiveMode.Exploration.Error -> R.string.home_robot_mode_state_error
            is RobotActiveMode.Cleaning.InProgress -> R.string.home_robot_mode_state_in_progress
            is RobotActiveMode.Cleaning.Paused -> R.string.home_robot_mode_state_paused
            is RobotActiveMode.Cleaning.Stopped -> R.string.home_robot_mode_state_stopped
            is RobotActiveMode.Cleaning.Finalization -> R.string.home_robot_mode_state_finalization
            is RobotActiveMode.Cleaning.MapValidation -> R.string.home_robot_mode_state_finished
            is RobotActiveMode.Cleaning.Error -> R.string.home_robot_mode_state_error
            is RobotActiveMode.WashingMop,
            is RobotActiveMode.CollectingDust,
            is RobotActiveMode.Charging
            -> R.string.home_robot_mode_state_in_progress
        }

        Text(
            text = stringResource(id = title),
            style = AppTheme.currentTypography.title
        )

        // The colour follows severity: success for normal and finished steps, including every
        // Docking subtype, warning for paused or stopped cleaning, and alert for both Error modes.
        Text(
            text = stringResource(id = state),
            color = when (robotActiveMode) {
                is RobotActiveMode.Docking,
                is RobotActiveMode.Charging,
                is RobotActiveMode.WashingMop,
                is RobotActiveMode.CollectingDust,
                is RobotActiveMode.Exploration.InProgress,
                is RobotActiveMode.Exploration.Finalization,
                is RobotActiveMode.Exploration.MapValidation,
                is RobotActiveMode.Cleaning.InProgress,
                is RobotActiveMode.Cleaning.Finalization,
                is RobotActiveMode.Cleaning.MapValidation,
                -> AppTheme.currentColors.state.successMain

                is RobotActiveMode.Cleaning.Paused,
                is RobotActiveMode.Cleaning.Stopped,
                -> AppTheme.currentColors.state.warningMain

                is RobotActiveMode.Exploration.Error,
                is RobotActiveMode.Cleaning.Error,
                -> AppTheme.currentColors.state.alertMain
            },
            style = AppTheme.currentTypography.body,
        )
    }
}

/**
 * Shows the time string exactly as given, for example "7 min 10s", with no formatting here. The
 * caption above it keeps the resource's own casing.
 */
@Composable
internal fun remainingTime(modifier: Modifier = Modifier, time: String) {
    Column(modifier = modifier) {
        Text(
            text = stringResource(id = R.string.home_cleaning_progress_remaining_time),
            color = AppTheme.currentColors.contentMedium,
            style = AppTheme.currentTypography.caption
        )
        Spacer(modifier = Modifier.size(4.dp))
        Text(
            text = time,
            style = AppTheme.currentTypography.title
        )
    }
}

/**
 * Appends a square-metre suffix to the integer, so 42 renders as "42 m²". No unit conversion or
 * rounding happens here.
 */
@Composable
internal fun cleanedSurfaceInfo(modifier: Modifier = Modifier, cleanedSurface: Int) {
    Column(modifier = modifier) {
        Text(
            text = stringResource(id = R.string.home_cleaning_progress_cleaned_surface).uppercase(),
            color = AppTheme.currentColors.contentMedium,
            style = AppTheme.currentTypography.caption
        )
        Spacer(modifier = Modifier.size(4.dp))
        Text(
            text = "$cleanedSurface m\u00B2",
            style = AppTheme.currentTypography.title
        )
    }
}
