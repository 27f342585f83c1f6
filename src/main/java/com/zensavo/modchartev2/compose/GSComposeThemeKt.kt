/*
 * Themes a composable subtree from a ComposeTheme. GSComposeTheme picks the dark or light GSColors
 * set and publishes it, with the theme typography, through composition locals. It then wraps the
 * content in a Material 3 MaterialTheme built from the same values, so content can read either the
 * custom tokens or the standard Material colors and text styles. ProvideThemeLocals installs the
 * locals, and it encloses MaterialTheme and the content.
 */
package com.zensavo.modchartev2.compose

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

import com.zensavo.modchartev2.compose.model.ComposeTheme
import com.zensavo.modchartev2.compose.model.GSColors
import com.zensavo.modchartev2.compose.model.GSTypography

/**
 * These locals are static, so a newly provided value recomposes the whole subtree; the default
 * lambda throws, so reading them outside any provider fails at the first read.
 */
val LocalColors = staticCompositionLocalOf<GSColors> { error("No GSColors provided") }
val LocalTypography = staticCompositionLocalOf<GSTypography> { error("No GSTypography provided") }

/**
 * darkTheme defaults to the system setting on each composition; pass it only to force a mode.
 */
@Composable
fun GSComposeTheme(
    theme: ComposeTheme,
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit,
) {
    // The chosen set feeds both the locals and the Material scheme; for example, darkTheme = true
    // sends theme.darkColors to both.
    val colors = if (darkTheme) theme.darkColors else theme.lightColors
    val typography = theme.typography
    ProvideThemeLocals(
        colors = colors,
        typography = typography,
    ) {
        // Several ColorScheme slots share one token: every surfaceContainer variant, surfaceBright
        // and surfaceDim use backgroundMain. All fixed-color roles are Color.Unspecified. In the
        // Typography, bodyLarge and labelLarge both take typography.body, and the other styles
        // keep their Material defaults.
        MaterialTheme(
            colorScheme = ColorScheme(
                primary = colors.primaryMain,
                onPrimary = colors.contentReverse,
                primaryContainer = colors.accentLight,
                onPrimaryContainer = colors.primaryMain,
                inversePrimary = colors.accentDark,
                secondary = colors.accentMain,
                onSecondary = colors.contentReverse,
                secondaryContainer = colors.accentLight,
                onSecondaryContainer = colors.accentMain,
                tertiary = colors.accentLight,
                onTertiary = colors.contentReverse,
                tertiaryContainer = colors.accentLight,
                onTertiaryContainer = colors.accentMain,
                background = colors.backgroundComplementary,
                onBackground = colors.contentMain,
                surface = colors.backgroundMain,
                onSurface = colors.contentMain,
                surfaceVariant = colors.backgroundDark,
                onSurfaceVariant = colors.contentMain,
                surfaceTint = colors.backgroundSecondary,
                inverseSurface = colors.backgroundMain,
                inverseOnSurface = colors.contentMain,
                error = colors.state.alertMain,
                onError = colors.contentReverse,
                errorContainer = colors.state.alertLight,
                onErrorContainer = colors.state.alertDark,
                outline = colors.contentLight,
                outlineVariant = colors.contentLight,
                scrim = colors.contentLight,
                surfaceBright = colors.backgroundMain,
                surfaceDim = colors.backgroundMain,
                surfaceContainer = colors.backgroundMain,
                surfaceContainerHigh = colors.backgroundMain,
                surfaceContainerHighest = colors.backgroundMain,
                surfaceContainerLow = colors.backgroundMain,
                surfaceContainerLowest = colors.backgroundMain,
                primaryFixed = Color.Unspecified,
                primaryFixedDim = Color.Unspecified,
                onPrimaryFixed = Color.Unspecified,
                onPrimaryFixedVariant = Color.Unspecified,
                secondaryFixed = Color.Unspecified,
                secondaryFixedDim = Color.Unspecified,
                onSecondaryFixed = Color.Unspecified,
                onSecondaryFixedVariant = Color.Unspecified,
                tertiaryFixed = Color.Unspecified,
                tertiaryFixedDim = Color.Unspecified,
                onTertiaryFixed = Color.Unspecified,
                onTertiaryFixedVariant = Color.Unspecified,
            ),
            typography = Typography(
                bodyLarge = typography.body,
                labelLarge = typography.body
            ),
            content = content
        )
    }
}

/**
 * Also sets LocalContentColor to contentMain, so Material text and icons that read
 * LocalContentColor default to it; it can be called alone when only the custom tokens are needed.
 */
@Composable
fun ProvideThemeLocals(
    colors: GSColors,
    typography: GSTypography,
    content: @Composable () -> Unit,
) = CompositionLocalProvider(
    LocalColors provides colors,
    LocalTypography provides typography,
    LocalContentColor provides colors.contentMain,
    content = content
)
