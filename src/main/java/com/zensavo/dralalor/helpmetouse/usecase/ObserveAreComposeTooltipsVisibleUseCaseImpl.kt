/*
 * Implements the tooltip use case by returning the coordinator's event flow directly, with no
 * transformation.
 */
package com.zensavo.dralalor.helpmetouse.usecase

import com.zensavo.modtooltips.compose.ComposeTooltipCoordinator

class ObserveAreComposeTooltipsVisibleUseCaseImpl(private val tooltipCoordinator: ComposeTooltipCoordinator) :
    ObserveAreComposeTooltipsVisibleUseCase {
    override fun invoke() = tooltipCoordinator.observeEvents()
}
