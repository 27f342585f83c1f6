/*
 * Bundles one preview setup: a theme with its dark-mode flag and the UI state of four command
 * buttons.
 */
package com.zensavo.dralalor.home.robotcommands

internal data class RobotCommandsPreviewParameter(
    val theme: AppTheme,
    val isDarkTheme: Boolean,
    val cleaningControlButtonState: CleaningControlButtonUiState,
    val configureRobotButtonState: ConfigureRobotButtonUiState,
    val backToBaseButtonState: WorkflowCommandButtonUiState,
    val cancelTaskButtonState: WorkflowCommandButtonUiState,
)
