/*
 * Exposes the active theme to composables. Base colors and typography are read from
 * GSComposeTheme. The additional colors and typography are read from the composition locals that
 * AppTheme in AppThemeKt installs through ProvideAdditionalLocals.
 */
package com.zensavo.dralalor.theme.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import com.zensavo.dralalor.theme.compose.additional.color.core.AppAdditionalColors
import com.zensavo.dralalor.theme.compose.additional.typography.core.AppAdditionalTypography
import com.zensavo.modchartev2.compose.GSComposeTheme
import com.zensavo.modchartev2.compose.model.GSColors
import com.zensavo.modchartev2.compose.model.GSTypography

object AppTheme {

    val currentColors: GSColors
        @Composable
        get() = GSComposeTheme.colors

    val currentTypography: GSTypography
        @Composable
        get() = GSComposeTheme.typography

    /**
     * Reading this outside ProvideAdditionalLocals throws the local's error, because the static
     * local has no default value.
     */
    val currentAdditionalColors: AppAdditionalColors
        @Composable
        @ReadOnlyComposable
        get() = AdditionalColorsLocal.current

    val currentAdditionalTypography: AppAdditionalTypography
        @Composable
        @ReadOnlyComposable
        get() = AdditionalTypographyLocal.current
}
