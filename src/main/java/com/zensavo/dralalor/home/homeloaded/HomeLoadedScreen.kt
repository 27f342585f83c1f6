package com.zensavo.dralalor.home.homeloaded

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zensavo.architecture.mvi.viewmodel.koinViewModelWithLifecycle
import com.zensavo.dralalor.helpmetouse.composable.AspiTooltip
import com.zensavo.dralalor.helpmetouse.model.TooltipConfiguration
import com.zensavo.dralalor.home.favorites.composable.FavoritesBlockPreview
import com.zensavo.dralalor.home.homecurrentmap.composable.homeCurrentMap
import com.zensavo.dralalor.home.robotactivemode.composable.homeRobotActiveModeBlockPreview
import com.zensavo.dralalor.home.robotcommands.RobotCommandsPreview
import com.zensavo.dralalor.home.robotimage.composable.RobotImagePreview
import com.zensavo.aspitefal.R
import com.zensavo.modchartev2.compose.uikit.button.GSQuickAccessButton
import com.zensavo.modcore.ui.extension.dpToPx
import com.zensavo.modcore.ui.extension.isInspectionMode
import com.zensavo.modtooltips.compose.model.Padding
import com.zensavo.modtooltips.compose.model.TooltipOverlayCutoutShape
import com.zensavo.modtooltips.model.TooltipAlignment

/**
 * Stateful entry point: resolves the view model and forwards only its state fields, keeping the
 * internal overload free of view model access so it can be rendered from plain values.
 */
@Composable
fun HomeLoadedScreen(
    onOpenRemoteBottomSheet: () -> Unit,
    onOpenStationControl: () -> Unit,
    onStartExploration: () -> Unit,
    onStartCleanError: (mapId: Int?) -> Unit,
    onGoToCustomizeMap: () -> Unit,
    onClickRecognizedObject: (RecognizedObject) -> Unit,
    modifier: Modifier = Modifier,
    model: HomeLoadedViewModel = koinViewModelWithLifecycle()
) {
    // Collection stops while the lifecycle is below STARTED, so state changes are not consumed
    // off-screen and the last value is shown on return.
    val state by model.stateFlow.collectAsStateWithLifecycle()

    HomeLoadedScreen(
        onOpenRemoteBottomSheet = onOpenRemoteBottomSheet,
        onStartExploration = onStartExploration,
        onStartCleanError = onStartCleanError,
        topViewState = state.homeLoadedTopViewState,
        onClickRecognizedObject = onClickRecognizedObject,
        isGoToCustomizeMapVisible = state.isGoToCustomizeMapVisible,
        onGoToCustomizeMap = onGoToCustomizeMap,
        isStationControlVisible = state.isStationControlVisible,
        onOpenStationControl = onOpenStationControl,
        modifier = modifier
    )
}

/**
 * Stateless layout: everything it shows comes from the parameters, which lets previews and tests
 * drive every branch directly.
 */
@Composable
internal fun HomeLoadedScreen(
    onOpenRemoteBottomSheet: () -> Unit,
    onStartExploration: () -> Unit,
    onStartCleanError: (mapId: Int?) -> Unit,
    topViewState: HomeLoadedContract.HomeLoadedTopViewState,
    onClickRecognizedObject: (RecognizedObject) -> Unit,
    isGoToCustomizeMapVisible: Boolean,
    onGoToCustomizeMap: () -> Unit,
    isStationControlVisible: Boolean,
    onOpenStationControl: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) gives the map or robot image all height left after the favorites, active-mode
        // and command blocks below have been measured, so those blocks keep their natural size and
        // the top area shrinks first on small screens.
        Box(
            modifier = Modifier.fillMaxWidth().weight(1f),
            contentAlignment = Alignment.Center
        ) {
            // The when must stay exhaustive over the top view states; a new state needs its own
            // branch here.
            when (topViewState) {
                is HomeLoadedContract.HomeLoadedTopViewState.WithMap -> {
                    homeCurrentMap(
                        modifier = Modifier.fillMaxWidth(),
                        onClickRecognizedObject = onClickRecognizedObject
                    )
                }
                is HomeLoadedContract.HomeLoadedTopViewState.WithRobotImage -> {
                    RobotImagePreview(modifier = Modifier.fillMaxWidth())
                }
            }
            // Declared after the map inside the same Box, so the buttons draw on top of it, pinned
            // to the top-end corner with 16dp inset and 16dp between buttons.
            Column(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                val tooltipAlignment = TooltipAlignment.Bottom
                if (isGoToCustomizeMapVisible) {
                    // The tooltip cutout padding is in pixels, so 8dp is converted for the current
                    // density; at density 2.0 each side of the highlighted rectangle grows by 16px
                    // around the button.
                    val tooltipPadding = 8.dpToPx().toFloat()
                    AspiTooltip(
                        tooltipConfiguration = TooltipConfiguration.Home.EditMapButton,
                        tooltipOverlayCutoutShape = TooltipOverlayCutoutShape.RoundedRectangle(
                            padding = Padding(
                                top = tooltipPadding,
                                start = tooltipPadding,
                                end = tooltipPadding,
                                bottom = tooltipPadding
                            )
                        ),
                        tooltipAlignment = tooltipAlignment
                    ) {
                        GSQuickAccessButton(
                            iconResId = R.drawable.ic_customize_map_16,
                            contentDescription = stringResource(R.string.map_edit_actual_map_title),
                            text = stringResource(R.string.map_customize_button_title),
                            onClick = onGoToCustomizeMap,
                        )
                    }
                }
                // Each button is wrapped in its own tooltip so the overlay cutout frames only that
                // button; with both flags false the column stays empty and nothing overlays the
                // map.
                if (isStationControlVisible) {
                    val tooltipPadding = 8.dpToPx().toFloat()
                    AspiTooltip(
                        tooltipConfiguration = TooltipConfiguration.Home.StationControlButton,
                        tooltipOverlayCutoutShape = TooltipOverlayCutoutShape.RoundedRectangle(
                            padding = Padding(
                                top = tooltipPadding,
                                start = tooltipPadding,
                                end = tooltipPadding,
                                bottom = tooltipPadding
                            )
                        ),
                        tooltipAlignment = tooltipAlignment
                    ) {
                        GSQuickAccessButton(
                            iconResId = R.drawable.ic_station_control,
                            contentDescription = stringResource(R.string.station_commands_title),
                            text = stringResource(R.string.station_commands_button_title),
                            onClick = onOpenStationControl
                        )
                    }
                }
            }
        }
        // Favorites and the robot commands share onStartCleanError, so a selected favorite and the
        // command block start cleaning through the same path, with a nullable map id.
        FavoritesBlockPreview(
            onSelect = onStartCleanError
        )
        homeRobotActiveModeBlockPreview()
        RobotCommandsPreview(
            onStartExploration = onStartExploration,
            onOpenRemoteBottomSheet = onOpenRemoteBottomSheet,
            onStartCleanError = onStartCleanError,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 24.dp)
        )
    }
}

@Composable
fun HomeLoadedScreenWithDefaults(
    onOpenRemoteBottomSheet: () -> Unit,
    onOpenStationControl: () -> Unit,
    onStartExploration: () -> Unit,
    onStartCleanError: (mapId: Int?) -> Unit,
    onGoToCustomizeMap: () -> Unit,
    onClickRecognizedObject: (RecognizedObject) -> Unit,
    modifier: Modifier = Modifier
) {
    // In preview/inspection there is no Koin graph to resolve the view model, so the stateless
    // overload is fed fixed state that shows the map and both quick-access buttons; the incoming
    // callbacks are replaced by no-ops except onClickRecognizedObject, and the modifier is not
    // passed on.
    if (isInspectionMode()) {
        HomeLoadedScreen(
            onOpenRemoteBottomSheet = {},
            onStartExploration = {},
            onStartCleanError = { _: Int? -> },
            topViewState = HomeLoadedContract.HomeLoadedTopViewState.WithMap,
            onClickRecognizedObject = onClickRecognizedObject,
            isGoToCustomizeMapVisible = true,
            onGoToCustomizeMap = {},
            isStationControlVisible = true,
            onOpenStationControl = {}
        )
    } else {
        HomeLoadedScreen(
            onOpenRemoteBottomSheet = onOpenRemoteBottomSheet,
            onOpenStationControl = onOpenStationControl,
            onStartExploration = onStartExploration,
            onStartCleanError = onStartCleanError,
            onGoToCustomizeMap = onGoToCustomizeMap,
            onClickRecognizedObject = onClickRecognizedObject,
            modifier = modifier
        )
    }
}
