/*
 * Applies GSComposeTheme to the given content, using the default theme when none is passed, and
 * wraps the content in a Box whose semantics report Compose test tags as resource ids.
 */
@file:JvmName("AppThemeKt")

package com.zensavo.modapplianceselection.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import com.zensavo.modchartev2.compose.GSComposeTheme
import com.zensavo.modchartev2.compose.implementation.CookeatComposeTheme
import com.zensavo.modchartev2.compose.model.ComposeTheme

private val cookeatComposeTheme = CookeatComposeTheme

/**
 * The opt-in is needed because testTagsAsResourceId is an experimental Compose UI API.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun AppTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    theme: ComposeTheme?,
    content: @Composable () -> Unit,
) {
    // A null theme falls back to the default theme, and darkTheme defaults to the system setting.
    GSComposeTheme(theme = theme ?: cookeatComposeTheme, darkTheme = darkTheme) {
        // Setting testTagsAsResourceId on this outer Box covers the whole content subtree, so UI
        // Automator-based tests can find nodes by their testTag.
        Box(
            modifier = Modifier
                .semantics { testTagsAsResourceId = true }
        ) {
            content()
        }
    }
}
