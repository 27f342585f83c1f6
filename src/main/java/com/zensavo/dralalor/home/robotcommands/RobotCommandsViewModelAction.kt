/*
 * Implements RobotCommandsAction by holding the view model that the click callbacks send intents
 * to.
 */
package com.zensavo.dralalor.home.robotcommands

internal class RobotCommandsViewModelAction(
    val viewModel: RobotCommandsViewModel,
) : RobotCommandsAction
