/*
 * Marks the dialog's action holder as stable, so Compose can treat it as unchanged between
 * recompositions.
 */
package com.zensavo.dralalor.home.robotcamerawarning.composable

import androidx.compose.runtime.Stable

@Stable
interface RobotCameraWarningActions
