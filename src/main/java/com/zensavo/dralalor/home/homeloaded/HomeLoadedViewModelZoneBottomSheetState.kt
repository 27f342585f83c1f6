/*
 * Watches robot status, permanent maps and current map state together. For each update it
 * publishes whether the zone bottom-sheet CTA is visible, and sets a bottom-sheet state when the
 * robot's current map has no zones or has an unnamed zone. It runs until cancelled; any other
 * failure silently ends it.
 */
package com.zensavo.dralalor.home.homeloaded

import com.zensavo.dralalor.extension.onFailureExceptCancellation
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first

@Suppress("MaxLineLength")
internal suspend fun HomeLoadedViewModel.observeZoneBottomSheetState() {
    kotlin.runCatching {
        // The map values are discarded; they only make the block run again with the latest status
        // whenever a map flow emits.
        combine(
            observeRobotStatus(),
            observePermanentMapsUseCase(),
            observeCurrentMapStateUseCase(),
        ) { status, _, _ ->
            status
        }.collect { robotStatus ->
            val robotMapWithInfos =
                observePermanentMapsUseCase().first { list ->
                    list.find { it.mapInfos.objectId == robotStatus.currentGyroMapId } != null
                }

            // The list above is awaited until it holds the robot's current map, so this lookup
            // finds it. A zone whose name is null or blank counts as unnamed.
            val hasAnyUnnamedZones =
                robotMapWithInfos
                    .find {
                        it.mapInfos.objectId == robotStatus.currentGyroMapId
                    }?.gyroMap?.zones
                    ?.find { it.name.isNullOrBlank() } != null

            // This is false only when the current map's zone list is empty; for example, zones =
            // [] gives hasZones false and NO_ZONE_STATUS below.
            val hasZones = robotMapWithInfos.none {
                it.mapInfos.objectId == robotStatus.currentGyroMapId && it.gyroMap.zones.isEmpty()
            }

            // CTA Visible only when RobotStatusMode is not in cleaning session
            publishActionResult2(
                HomeLoadedViewModel.HomeLoadedActionResult.ZoneBottomSheetCTAVisibilityChanged(
                    visible = !robotStatus.mode.robotIsInCleaningSession(
                        isError = false,
                        isPause = true,
                        isProductStop = false,
                        robotStateChargingState = robotStatus.chargingState,
                    ),
                ),
            )

            // The no-zone case wins over rename. When neither holds, nothing is published and the
            // earlier bottom-sheet state stays.
            when {
                !hasZones -> publishActionResult(
                    bottomSheetActionState =
                        HomeLoadedViewModel.BottomSheetActionState.NO_ZONE_STATUS,
                )

                hasAnyUnnamedZones -> publishActionResult(
                    bottomSheetActionState =
                        HomeLoadedViewModel.BottomSheetActionState.RENAME_ZONES_STATUS,
                )

                else -> Unit
            }
        }
    }.onFailureExceptCancellation {
        // nothing to do.
    }
}
