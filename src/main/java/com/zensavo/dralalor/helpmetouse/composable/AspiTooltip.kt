/*
 * Wraps an anchor composable in GSTooltipWithAnchor, filling the tooltip's id, help type, position
 * and text from a TooltipConfiguration. It also routes the tooltip's four event callbacks to a
 * TooltipAnalyticsManager. That manager defaults to a Koin-injected instance, or to the no-op
 * DummyTooltipAnalyticsManagerImpl in inspection mode, so previews render without a Koin graph.
 */
package com.zensavo.dralalor.helpmetouse.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.zensavo.dralalor.helpmetouse.DummyTooltipAnalyticsManagerImpl
import com.zensavo.dralalor.helpmetouse.TooltipAnalyticsManager
import com.zensavo.dralalor.helpmetouse.model.TooltipConfiguration
import com.zensavo.aspitefal.R
import com.zensavo.modcore.ui.extension.isInspectionMode
import com.zensavo.modtooltips.compose.GSTooltipWithAnchor
import com.zensavo.modtooltips.compose.model.TooltipOverlayCutoutShape
import com.zensavo.modtooltips.model.TooltipAlignment
import org.koin.compose.koinInject

@Composable
fun AspiTooltip(
    tooltipConfiguration: TooltipConfiguration,
    tooltipOverlayCutoutShape: TooltipOverlayCutoutShape,
    tooltipAlignment: TooltipAlignment,
    modifier: Modifier = Modifier,
    applyGlobalAlpha: Boolean = true,
    analyticsManager: TooltipAnalyticsManager = if (isInspectionMode()) DummyTooltipAnalyticsManagerImpl else koinInject(),
    anchor: @Composable () -> Unit,
) {
    // tooltipId is the configuration's name and position its priority, so two anchors given the
    // same configuration share an id. Every callback captures tooltipConfiguration, so events are
    // reported against the configuration this call was composed with. Only onShowEvent supplies an
    // index, which is passed to showTooltip unchanged. The description and button labels are
    // resolved with stringResource during composition.
    GSTooltipWithAnchor(
        tooltipId = tooltipConfiguration.name,
        helpMeToUseType = tooltipConfiguration.helpType,
        position = tooltipConfiguration.priority,
        text = stringResource(tooltipConfiguration.descriptionResId),
        nextButtonText = stringResource(R.string.tooltip_next_button_title),
        finishButtonText = stringResource(R.string.tooltip_finish_button_title),
        shape = tooltipOverlayCutoutShape,
        alignment = tooltipAlignment,
        modifier = modifier,
        onShowEvent = { index ->
            analyticsManager.showTooltip(
                index = index,
                tooltipConfiguration = tooltipConfiguration,
            )
        },
        onNextEvent = {
            analyticsManager.trackNext(
                tooltipConfiguration = tooltipConfiguration,
            )
        },
        onSkipEvent = {
            analyticsManager.trackSkip(
                tooltipConfiguration = tooltipConfiguration,
            )
        },
        onFinishEvent = {
            analyticsManager.trackFinish(
                tooltipConfiguration = tooltipConfiguration,
            )
        },
        inlineContent = anchor,
    )
}
