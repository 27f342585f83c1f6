@file:JvmName("GSTooltipKt")

package com.zensavo.modtooltips.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toOffset
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.ui.window.PopupProperties
import com.zensavo.modchartev2.compose.GSComposeTheme
import com.zensavo.modtooltips.compose.model.TooltipOverlayCutoutShape
import com.zensavo.modtooltips.model.HelpMeToUseType
import com.zensavo.modtooltips.model.TooltipAlignment
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf

/** Height (and half width) of the arrow [TooltipArrowDrawer] draws from the tooltip body to its anchor. */
internal val TooltipArrowSize = 8.dp

private val hiddenTooltip = TooltipState(visible = false, isLast = false, currentStep = 0, totalSteps = 0)

/**
 * Shows [inlineContent] and, while the coordinator's sequence is on this tooltip, the tooltip body
 * next to it (above with [TooltipAlignment.Top], below with [TooltipAlignment.Bottom]) with the
 * overlay cut out around the anchor in [shape]. The anchor registers itself with the coordinator
 * under [tooltipId] and [helpMeToUseType], ordered by [position]. The body's button reads
 * [finishButtonText] on the last step and [nextButtonText] before; it moves the sequence on
 * (recording the tooltip as shown), the close button ends the sequence.
 */
@Composable
fun GSTooltipWithAnchor(
    tooltipId: String,
    helpMeToUseType: HelpMeToUseType,
    position: Int,
    text: String,
    nextButtonText: String,
    finishButtonText: String,
    shape: TooltipOverlayCutoutShape,
    alignment: TooltipAlignment,
    modifier: Modifier = Modifier,
    onShowEvent: (Int) -> Unit = {},
    onNextEvent: () -> Unit = {},
    onSkipEvent: () -> Unit = {},
    onFinishEvent: () -> Unit = {},
    coordinator: ComposeTooltipCoordinator = rememberComposeTooltipCoordinator(),
    inlineContent: @Composable () -> Unit,
) {
    val controller = LocalTooltipOverlayController.current
    var anchorBounds by remember { mutableStateOf<Rect?>(null) }

    LaunchedEffect(coordinator, tooltipId, helpMeToUseType, position) {
        coordinator.showTooltipAt(tooltipId, helpMeToUseType, position)
    }

    val state by remember(coordinator, tooltipId, helpMeToUseType) {
        (coordinator as? ComposeTooltipCoordinatorImpl)?.let { impl ->
            combine(impl.getState(tooltipId, helpMeToUseType), impl.tooltipsState, impl.currentIndex) { visible, tooltips, index ->
                createTooltipState(visible, tooltips.size, index)
            }
        } ?: flowOf(hiddenTooltip)
    }.collectAsState(hiddenTooltip)

    Box(modifier = modifier.onGloballyPositioned { anchorBounds = it.boundsInWindow() }) {
        inlineContent()
    }

    val bounds = anchorBounds
    if (state.visible && bounds != null) {
        LaunchedEffect(state.currentStep, bounds, shape) {
            controller.update(TooltipOverlayCutoutState.Visible(bounds.size, bounds.topLeft, shape))
            onShowEvent(state.currentStep)
        }
        var tooltipPosition by remember { mutableStateOf(IntOffset.Zero) }
        Popup(
            popupPositionProvider = remember(bounds, alignment) { AnchorPositionProvider(bounds, alignment) { tooltipPosition = it } },
            properties = PopupProperties(focusable = false),
        ) {
            val arrowColor = GSComposeTheme.colors.background
            GSTooltipBody(
                title = text,
                actionButtonText = if (state.isLast) finishButtonText else nextButtonText,
                currentStep = state.currentStep,
                stepCount = state.totalSteps,
                showStepCounter = state.totalSteps > 1,
                showCloseButton = !state.isLast,
                onClickNext = {
                    if (state.isLast) onFinishEvent() else onNextEvent()
                    coordinator.hideTooltip()
                },
                onClickClose = {
                    onSkipEvent()
                    coordinator.resetTooltips()
                },
                // The arrow is drawn outside the body, on the anchor's side, in the popup's room kept for it.
                modifier = Modifier
                    .padding(
                        top = if (alignment == TooltipAlignment.Bottom) TooltipArrowSize else 0.dp,
                        bottom = if (alignment == TooltipAlignment.Top) TooltipArrowSize else 0.dp,
                    )
                    .widthIn(max = 360.dp)
                    .drawBehind {
                        TooltipArrowDrawer(tooltipPosition.toOffset(), alignment, size, bounds.topLeft, bounds.size, arrowColor)(this)
                    },
            )
        }
    }
}

/**
 * Places the tooltip body above or below the anchor, centred on it and kept inside the window.
 */
private class AnchorPositionProvider(
    private val anchor: Rect,
    private val alignment: TooltipAlignment,
    private val onPositioned: (IntOffset) -> Unit,
) : PopupPositionProvider {
    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize,
    ): IntOffset {
        val x = (anchor.center.x - popupContentSize.width / 2f).toInt()
            .coerceIn(0, (windowSize.width - popupContentSize.width).coerceAtLeast(0))
        val y = when (alignment) {
            TooltipAlignment.Top -> anchor.top.toInt() - popupContentSize.height
            TooltipAlignment.Bottom -> anchor.bottom.toInt()
        }.coerceIn(0, (windowSize.height - popupContentSize.height).coerceAtLeast(0))
        return IntOffset(x, y).also(onPositioned)
    }
}
