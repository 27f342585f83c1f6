package com.zensavo.dralalor.home.robotcommands

import com.zensavo.dralalor.home.startrobotrequirement.StartRobotRequirementState

class StartRobotRequirementAction(private val viewModel: RobotCommandsViewModel) {

    suspend operator fun invoke() {
        runCatching {
            // The battery is checked, as for any exploration. If this check throws, runCatching absorbs it
            // and no event is published.
            val robotRequirementState = viewModel.areRequirementsSatisfiedToStartRobot(
                checkBatteryLevel = true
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
