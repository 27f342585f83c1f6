package com.zensavo.dralalor.home.robotcommands

import com.zensavo.dralalor.home.startrobotrequirement.StartRobotRequirementState

class StartRobotRequirementAction(private val viewModel: RobotCommandsViewModel) {

    suspend operator fun invoke() {
        runCatching {
            // Location access is not required here. If this check throws, runCatching absorbs it
            // and no event is published.
            val robotRequirementState = viewModel.areRequirementsSatisfiedUseCase(
                needsLocationAccess = false
            )
            // Exactly one event is published for each call, chosen by the requirement state.
            when (robotRequirementState) {
                is StartRobotRequirementState.NotSatisfied -> {
                    viewModel.publishEvent(
                        RobotCommandsContract.RobotCommandsEvent.ShowStartCleanError(robotRequirementState)
                    )
                }
                is StartRobotRequirementState.Satisfied -> {
                    viewModel.publishEvent(RobotCommandsContract.RobotCommandsEvent.StartExploration)
                }
            }
        }
    }
}
