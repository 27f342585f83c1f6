/*
 * Wraps a NotSatisfied start-robot requirement in a ShowStartCleanError intent and sends it to the
 * HomeScreenActions view model, so callers pass only the failed requirement.
 */
package com.zensavo.dralalor.home

import com.zensavo.dralalor.home.startrobotrequirement.StartRobotRequirementState

internal class ShowStartCleanErrorAction(private val receiver: HomeScreenActions) : (StartRobotRequirementState.NotSatisfied) -> Unit {
    override operator fun invoke(requirementNotSatisfied: StartRobotRequirementState.NotSatisfied) = receiver.viewModel.onUserIntent(HomeContract.HomeUserIntent.ShowStartCleanError(requirementNotSatisfied))
}
