/*
 * Renders the launch cleaning screen from state and callbacks that are all passed in through the
 * constructor; calling the object with the scaffold's content padding draws it. A root Box stacks
 * the main Column (information text, map area, mode selector, bottom buttons) under a top-end
 * Column that holds the map switch button. User actions leave only through the callbacks: the
 * selector calls the per-mode lambdas, and the bottom buttons get closures built from the current
 * map, mode and parameters. The only state kept between recompositions is those remembered
 * closures.
 */
package com.zensavo.dralalor.map.permanent.launchcleaning

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.zensavo.aspitefal.R
import com.zensavo.dralalor.helpmetouse.composable.AspiTooltip
import com.zensavo.dralalor.helpmetouse.model.TooltipConfiguration
import com.zensavo.dralalor.map.permanent.launchcleaning.composable.LaunchCleaningModeSelector
import com.zensavo.dralalor.map.permanent.launchcleaning.composable.MapLaunchCleaningMode
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.map.polygon.model.MopElementsInChipsVisibility
import com.zensavo.dralalor.theme.compose.AppTheme
import com.zensavo.modchartev2.compose.GSComposeTheme
import com.zensavo.modchartev2.compose.uikit.button.GSQuickAccessButton
import com.zensavo.modcore.ui.extension.dpToPx
import com.zensavo.modtooltips.compose.model.Padding
import com.zensavo.modtooltips.compose.model.TooltipOverlayCutoutShape
import com.zensavo.modtooltips.model.TooltipAlignment

// region Main Screen
/**
 * Content of the launch cleaning screen, laid out inside the given content padding.
 *
 * Layout:
 * - Optional information text on top
 * - Map area (weight = 1) driven by [MapLaunchCleaningContract.LaunchCleaningMode], with the information toast at its bottom
 * - [LaunchCleaningModeSelector] (All / Room / Spot) wrapped in its tooltip
 * - [BottomButtons]
 * - Switch map quick access button in the top end corner, shown only when [showSwitchMap] is set
 */
internal class MapLaunchCleaningScreenContent(
    private val modifier: Modifier,
    private val informationText: String?,
    private val showSwitchMap: Boolean,
    private val isCleaningStartEnabled: Boolean,
    private val isCustomModeEnabled: Boolean,
    private val isSwitchEnabled: Boolean,
    private val polygonMap: PolygonGlobalMap?,
    private val customContent: (PolygonGlobalMap?, MapLaunchCleaningContract.LaunchCleaningMode, MapLaunchCleaningContract.CustomCleaningParameters) -> Unit,
    private val cleaningMode: MapLaunchCleaningContract.LaunchCleaningMode,
    private val customParameters: MapLaunchCleaningContract.CustomCleaningParameters,
    private val onCustomParametersChanged: (MapLaunchCleaningContract.LaunchCleaningMode) -> Unit,
    private val onDismiss: () -> Unit,
    private val toastState: MapLaunchCleaningContract.MapLaunchCleaningInformationToastState,
    private val onToastDismiss: (String) -> Unit,
    private val isMapReady: Boolean,
    private val mopElementsVisibility: MopElementsInChipsVisibility,
    private val onMopChipClick: Function1<Any?, Unit>,
    private val onElementSelected: Function1<Any?, Unit>,
    private val onElementDeselected: Function1<Any?, Unit>,
    private val isCustomSelected: Boolean,
    private val onModeAllSelected: () -> Unit,
    private val onModeRoomSelected: () -> Unit,
    private val onModeSpotSelected: () -> Unit,
    private val onStartClicked: () -> Unit
) {
    /**
     * Composable entry point, so the class can be handed around as a content lambda that receives
     * the padding later.
     */
    @Composable
    operator fun invoke(contentPadding: PaddingValues) {
        Surface(modifier = modifier.padding(contentPadding)) {
            Box {
                Column {
                    // The extra 64 dp end padding applies only when the top-end switch button is
                    // shown, because that button overlays the same Box and the text would
                    // otherwise run underneath it.
                    AnimatedVisibility(
                        visible = informationText != null,
                        modifier = Modifier.padding(16.dp).padding(end = if (showSwitchMap) 64.dp else 0.dp)
                    ) {
                        // While AnimatedVisibility plays its exit animation, informationText is
                        // already null, so the empty string keeps the Text valid until it
                        // disappears.
                        Text(
                            text = informationText ?: "",
                            color = AppTheme.currentColors.textColor,
                            textAlign = TextAlign.Start,
                            style = GSComposeTheme.typography.body
                        )
                    }
                    // weight(1f) gives the map area whatever height is left after the text,
                    // selector and buttons are measured.
                    Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
                        // With a null map the area stays empty but keeps its space, and the toast
                        // below is still shown.
                        if (polygonMap != null) {
                            LaunchCleaningMap(cleaningMode, polygonMap, isMapReady, mopElementsVisibility, onMopChipClick, onElementSelected, onElementDeselected, Modifier.fillMaxWidth())
                        }
                        // Declared after the map, so the toast is drawn on top of it, pinned to
                        // the bottom center of the map area.
                        InformationToast(toastState, onToastDismiss, Modifier.align(Alignment.BottomCenter))
                    }
                    val switchOverlayPadding: Modifier = Modifier.padding(16.dp)
                    // The same value is used for all four sides of the rounded cutout around the
                    // selector.
                    val modeCutoutPadding = 8.dpToPx()
                    AspiTooltip(
                        TooltipConfiguration.MapLaunchCleaning.SwitchMode,
                        TooltipOverlayCutoutShape.RoundedRectangle(Padding(modeCutoutPadding, modeCutoutPadding, modeCutoutPadding, modeCutoutPadding)),
                        TooltipAlignment.Top,
                        switchOverlayPadding
                    ) {
                        // This when has no else branch, so it is exhaustive over the sealed mode
                        // type; adding a new mode fails to compile here until it is mapped to a
                        // selector mode.
                        val selectedMode = when (cleaningMode) {
                            is MapLaunchCleaningContract.LaunchCleaningMode.ModeAll -> MapLaunchCleaningMode.All
                            is MapLaunchCleaningContract.LaunchCleaningMode.ModeRoom -> MapLaunchCleaningMode.Room
                            is MapLaunchCleaningContract.LaunchCleaningMode.ModeSpot -> MapLaunchCleaningMode.Spot
                        }
                        // The custom flag is passed separately from the mode, so any of All, Room
                        // or Spot can also show as custom.
                        LaunchCleaningModeSelector(selectedMode, isCustomSelected, Modifier, onModeAllSelected, onModeRoomSelected, onModeSpotSelected)
                    }
                    // The closure is keyed on every value it captures, so it is rebuilt whenever
                    // one of them changes. For example, moving from ModeAll to ModeRoom changes
                    // the key, and the new closure hands ModeRoom to customContent instead of a
                    // stale ModeAll.
                    val onOpenCustomSettingsInternal = remember(polygonMap, customContent, cleaningMode, customParameters) {
                        { customContent(polygonMap, cleaningMode, customParameters) }
                    }
                    // Rebuilt when the mode changes, so the confirmation reports the mode that is
                    // currently shown.
                    val onCustomParametersConfirmed = remember(onCustomParametersChanged, cleaningMode) {
                        { onCustomParametersChanged(cleaningMode) }
                    }
                    // Arguments are positional, so their order has to match the BottomButtons
                    // parameter list; swapping the two closures would still compile.
                    BottomButtons(isCleaningStartEnabled, isCustomModeEnabled, isSwitchEnabled, onOpenCustomSettingsInternal, onCustomParametersConfirmed, onDismiss, Modifier.fillMaxWidth())
                }
                // Aligned to the top end of the outer Box, so this column floats over the main
                // Column rather than taking layout space.
                val modifier3: Modifier = Modifier.align(Alignment.TopEnd).padding(16.dp)
                Column(modifier = modifier3, verticalArrangement = Arrangement.spacedBy(16.dp)) {
                    // When false, the column composes with no children.
                    if (showSwitchMap) {
                        val mapCutoutPadding = 8.dpToPx()
                        AspiTooltip(
                            TooltipConfiguration.MapLaunchCleaning.SwitchMap,
                            TooltipOverlayCutoutShape.RoundedRectangle(Padding(mapCutoutPadding, mapCutoutPadding, mapCutoutPadding, mapCutoutPadding)),
                            TooltipAlignment.Bottom
                        ) {
                            val title = stringResource(R.string.map_switch_button_title)
                            // Clicking this button calls onStartClicked; the visible title and the
                            // accessibility label come from separate string resources.
                            GSQuickAccessButton(R.drawable.ic_switch_map, stringResource(R.string.map_switch_button_accessibility), title, onStartClicked)
                        }
                    }
                }
            }
        }
    }
}
