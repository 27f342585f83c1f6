package com.zensavo.modtooltips.compose

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Controller class that holds the state of the tooltip overlay.
 *
 * The state is of type [TooltipOverlayCutoutState] and by subscribing to its [cutoutState] you
 * are able to get its updates. This state is used by the [GSTooltipOverlay] to render the semi-transparent
 * background and place a cutout based on the provided [com.zensavo.modtooltips.compose.model.TooltipOverlayCutoutShape].
 */
class TooltipOverlayController {
    /**
     * Starts as Hidden, so observers see no cutout until a Visible state is written.
     */
    private val mutableCutoutState = MutableStateFlow<TooltipOverlayCutoutState>(TooltipOverlayCutoutState.Hidden)

    /**
     * A [StateFlow] of [TooltipOverlayCutoutState] that exposes the current state of the cutout overlay.
     */
    val cutoutState: StateFlow<TooltipOverlayCutoutState> = mutableCutoutState

    /**
     * Sets the cutout that the overlay draws, as an anchored tooltip does when it shows.
     */
    fun update(cutoutState: TooltipOverlayCutoutState) {
        mutableCutoutState.value = cutoutState
    }
}
