/*
 * Builds the app's Compose theme. AppTheme gets the active ComposeTheme, maps it to a brand's
 * light or dark additional color set, and resolves that set's map color resource ids and the
 * shared state color resources into concrete colors. It installs those colors through
 * ProvideAdditionalLocals, then hands content to GSComposeTheme. The theme comes from
 * AppThemeProvider's repository relay as Compose state, so each emission recomposes with the new
 * theme; in previews a fixed theme is picked from the locale instead. Neither composition local
 * has a default, so reading one outside this provider throws.
 */
@file:JvmName("AppThemeKt")

package com.zensavo.dralalor.theme.compose

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rxjava2.subscribeAsState
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import com.zensavo.dralalor.theme.compose.additional.color.RowentaAdditionColors
import com.zensavo.dralalor.theme.compose.additional.color.TefalHpcThemeAdditionalColors
import com.zensavo.dralalor.theme.compose.additional.color.rowentaAdditionColors
import com.zensavo.dralalor.theme.compose.additional.color.core.AdditionalMapColors
import com.zensavo.dralalor.theme.compose.additional.color.core.AdditionalStateColors
import com.zensavo.dralalor.theme.compose.additional.color.core.AppAdditionalColors
import com.zensavo.dralalor.theme.compose.additional.color.core.SmartForceAdditionalColors
import com.zensavo.dralalor.theme.compose.additional.typography.SmartForceAdditionalTypography
import com.zensavo.dralalor.theme.compose.additional.typography.core.AppAdditionalTypography
import com.zensavo.dralalor.theme.compose.core.AppThemeProvider
import com.zensavo.aspitefal.R
import com.zensavo.modchartev2.compose.GSComposeTheme
import com.zensavo.modchartev2.compose.implementation.RowentaComposeTheme
import com.zensavo.modchartev2.compose.implementation.TefalHpcComposeTheme
import com.zensavo.modchartev2.compose.model.ComposeTheme
import com.zensavo.modcore.ui.extension.isInspectionMode

/**
 * [AppTheme] under the name most screens and views call it by.
 */
@Composable
fun ProvideAppTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) = AppTheme(darkTheme, content)

/**
 * Order matters here: theme first, then brand set, then dark or light variant, then resolved
 * colors, and only then the providers wrapping content.
 */
@Composable
fun AppTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // Both branches yield a State of ComposeTheme, so the code below reads theme.value without
    // caring where it came from.
    val theme = run {
        // Force Theme for preview
        if (isInspectionMode()) {
            // In inspection mode the repository is skipped. A first locale with language "ru"
            // previews TefalHpcComposeTheme, and any other locale previews RowentaComposeTheme.
            val previewTheme: ComposeTheme = if (LocalConfiguration.current.locales[0].language == "ru") {
                TefalHpcComposeTheme
            } else {
                RowentaComposeTheme
            }
            // remember has no keys, so the state is created once with the theme chosen at first
            // composition; later locale changes within the same composition do not replace it.
            return@run remember {
                mutableStateOf(previewTheme)
            }
        }

        // The initial value is the repository's current theme, so the first frame has a theme
        // before the relay emits; each later emission updates the state and triggers
        // recomposition.
        AppThemeProvider.themeRepository.themeRelay
            .map { it.composeTheme }
            .subscribeAsState(AppThemeProvider.themeRepository.theme.composeTheme)
    }

    // Matches the theme by equality against the two known theme objects; any other theme falls
    // back to the Rowenta set through rowentaAdditionColors.
    val themeAdditionalColors = when (theme.value) {
        RowentaComposeTheme -> RowentaAdditionColors
        TefalHpcComposeTheme -> TefalHpcThemeAdditionalColors
        else -> rowentaAdditionColors
    }

    val additionalColors: SmartForceAdditionalColors
    if (darkTheme) {
        additionalColors = themeAdditionalColors.darkAdditionalColors
    } else {
        additionalColors = themeAdditionalColors.lightAdditionalColors
    }

    val additionalStateColors = additionalColors.stateColors
    // State colors come from the same gs_state color resources for every brand, so only the map
    // colors differ between themes.
    val additionalStates = AdditionalStateColors(
        successLight = colorResource(R.color.gs_state_success_light_color),
        success = colorResource(R.color.gs_state_success_color),
        successDark = colorResource(R.color.gs_state_success_dark_color),
        warningLight = colorResource(R.color.gs_state_warning_light_color),
        warning = colorResource(R.color.gs_state_warning_color),
        warningDark = colorResource(R.color.gs_state_warning_dark_color),
        alertLight = colorResource(R.color.gs_state_alert_light_color),
        alert = colorResource(R.color.gs_state_alert_color),
        alertDark = colorResource(R.color.gs_state_alert_dark_color)
    )

    val additionalMapColors = additionalColors.mapColors
    // Turns each resource id of the chosen set into a Color; for example, dark Rowenta resolves
    // mapDefault from R.color.rowenta_dark_map_room_default.
    val mapColors = AdditionalMapColors(
        mapDefault = colorResource(additionalMapColors.mapDefaultColorResId),
        mapSelected = colorResource(additionalMapColors.mapSelectedColorResId),
        mapDisabled = colorResource(additionalMapColors.mapDisabledColorResId),
        mapCleanedArea = colorResource(additionalMapColors.mapCleanedAreaColorResId),
        mapBordersOut = colorResource(additionalMapColors.mapBordersOutColorResId),
        mapBordersIn = colorResource(additionalMapColors.mapBordersInColorResId),
        roomsIcons = colorResource(additionalMapColors.roomsIconsColorResId)
    )

    val appColors = AppAdditionalColors(
        stateColors = additionalStates,
        mapColors = mapColors
    )
    val typography = SmartForceAdditionalTypography
    // The additional locals wrap GSComposeTheme, so content sees both the base theme and the
    // additional locals.
    ProvideAdditionalLocals(appColors) {
        GSComposeTheme(
            theme = theme.value,
            darkTheme = darkTheme,
            content = content
        )
    }
}

@Composable
fun ProvideAdditionalLocals(
    colors: AppAdditionalColors,
    content: @Composable () -> Unit
) {
    // Typography is always SmartForceAdditionalTypography, whatever the theme or dark mode.
    CompositionLocalProvider(
        AdditionalColorsLocal provides colors,
        AdditionalTypographyLocal provides SmartForceAdditionalTypography,
        content = content
    )
}

/**
 * As a static local, a change to the provided value recomposes the whole provided subtree rather
 * than only its readers, and the throwing default makes a missing provider fail at the first read.
 */
val AdditionalColorsLocal = staticCompositionLocalOf<AppAdditionalColors> {
    error("no AppAdditionalColors provided")
}

val AdditionalTypographyLocal = staticCompositionLocalOf<AppAdditionalTypography> {
    error("no AppAdditionalTypography provided")
}
