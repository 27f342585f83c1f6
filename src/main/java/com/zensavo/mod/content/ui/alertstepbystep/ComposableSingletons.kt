/*
 * Holds a composable lambda that shows AlertStepByStepContent with preview data inside a Surface
 * and ignores step clicks.
 */
package com.zensavo.mod.content.ui.alertstepbystep

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

object ComposableSingletons {
    val `lambda-1`: @Composable () -> Unit = @Composable {
        Surface {
            AlertStepByStepContent(previewStepByStepData(), { _ -> })
        }
    }
}
