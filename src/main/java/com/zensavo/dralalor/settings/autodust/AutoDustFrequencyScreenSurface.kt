/*
 * Wraps lightOptionLambda in a Material 3 Surface so the sample row draws on the theme's surface
 * color.
 */
package com.zensavo.dralalor.settings.autodust

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

public val lightOptionSurface: @Composable () -> Unit = {
    Surface(content = lightOptionLambda)
}
