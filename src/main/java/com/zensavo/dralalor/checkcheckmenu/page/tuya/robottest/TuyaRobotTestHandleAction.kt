/*
 * Builds the robot test menu state. It first reads the wifi firmware version once, then merges
 * four observed inputs into a TestInformation snapshot. Each snapshot maps to a short flow of a
 * header, a primary button and, for saved reports, a test selection lock. Every element is passed
 * to publishActionResult in emission order. Because flatMapLatest is used, a new snapshot cancels
 * any inner flow still emitting for the previous one.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest

import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.TuyaRobotTestCheckCheckMenuViewModel.TuyaRobotTestCheckCheckMenuActionResult.DisableTestSelection
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.TuyaRobotTestCheckCheckMenuViewModel.TuyaRobotTestCheckCheckMenuActionResult.Header
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.TuyaRobotTestCheckCheckMenuViewModel.TuyaRobotTestCheckCheckMenuActionResult.PrimaryButton
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.TuyaRobotTestState
import com.zensavo.dralalor.extension.onFailureExceptCancellation
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.CurrentMapState
import com.zensavo.dralalor.singleton.RobotStateManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.await

internal suspend fun CoroutineScope.handleAction(viewModel: TuyaRobotTestCheckCheckMenuViewModel) {
    // The firmware version is read before combining and reused for every later snapshot, so it is
    // not refreshed while collection runs; a null wifi version becomes "Unknown".
    runCatching {
        /*
         * Retrieve robot infos.
         */
        val firmwareVersion = viewModel.robotInfoRxActionsDispatcher.fetchFirmwareVersions().await().wifiVersion
            ?: "Unknown"

        /*
         * Combine the saved report flag, the robot availability, the map state and the test
         * run state to prepare an appropriate menu.
         */
        combine(
            flow = viewModel.observeTuyaRobotTestReportSaved(),
            flow2 = viewModel.robotStateManager.observeRobotStatus().asFlow(),
            flow3 = viewModel.observeCurrentMapState(),
            flow4 = viewModel.isRunningState,
        ) { isThereASavedReport, robotStatusAvailability, currentMapState, isTestInProgress ->
            TestInformation(
                isThereASavedReport = isThereASavedReport,
                robotStatusAvailability = robotStatusAvailability,
                currentMapState = currentMapState,
                isTestInProgress = isTestInProgress,
            )
        }.flatMapLatest { information ->
            when {
                // Checked first, so a running test wins over a saved report: with both flags true
                // the menu shows the in-progress header and a Cancel button.
                information.isTestInProgress -> flowOf(
                    Header.InProgress(firmwareVersion = firmwareVersion),
                    PrimaryButton.Cancel,
                )

                information.isThereASavedReport -> {
                    // Results and report date are read again for each new snapshot that reaches
                    // this branch.
                    val testResults = viewModel.getRobotTestResults()
                    // An empty result map never counts as a failure and yields the success header;
                    // a single FAIL entry, as in {A: PASS, B: FAIL}, is enough for the failure
                    // header.
                    val isFailure = testResults.isNotEmpty() &&
                            testResults.values.any { it.state == TuyaRobotTestState.FAIL }

                    val reportDate =
                        viewModel.getLastTuyaRobotTestReportDate.getLastReportDate()
                            ?: "Unknown"

                    // Both branches end with ClearLastReport and DisableTestSelection; only the
                    // header differs.
                    if (isFailure) {
                        flowOf(
                            Header.FailureHeader(reportDate),
                            PrimaryButton.ClearLastReport,
                            DisableTestSelection,
                        )
                    } else {
                        flowOf(
                            Header.SuccessHeader(reportDate),
                            PrimaryButton.ClearLastReport,
                            DisableTestSelection,
                        )
                    }
                }

                else -> {
                    // Only the waiting, no-map and error states count as no map; an Unavailable
                    // map state is treated as a present map.
                    val isMapPresent = when (information.currentMapState) {
                        is CurrentMapState.WaitingNew,
                        is CurrentMapState.Available.NoMap,
                        is CurrentMapState.Available.Error -> false

                        is CurrentMapState.Available.Saved,
                        is CurrentMapState.Available.Unsaved.Constructing,
                        is CurrentMapState.Available.Unsaved.Constructed,
                        is CurrentMapState.Unavailable -> true
                    }
                    // Only an Unavailable robot status disables Run tests; every other
                    // availability enables it, and both cases show the firmware version and map
                    // presence in the header.
                    when (information.robotStatusAvailability) {
                        is RobotStateManager.LocalRobotStatusAvailability.Unavailable -> {
                            flowOf(
                                Header.NotReady(
                                    isMapPresent = isMapPresent,
                                    firmwareVersion = firmwareVersion,
                                ),
                                PrimaryButton.RunTests(isEnabled = false),
                            )
                        }

                        else -> {
                            flowOf(
                                Header.Ready(
                                    isMapPresent = isMapPresent,
                                    firmwareVersion = firmwareVersion,
                                ),
                                PrimaryButton.RunTests(isEnabled = true),
                            )
                        }
                    }
                }
            }
        }.collect { viewModel.publishActionResult(it) }
    }.onFailureExceptCancellation {
    }
}
