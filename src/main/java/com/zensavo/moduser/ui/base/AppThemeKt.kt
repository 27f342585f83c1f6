/*
 * Applies GSComposeTheme with the given theme and dark mode, which defaults to the system setting,
 * and draws the content inside a Box carrying an empty semantics modifier.
 */
@file:JvmName("AppThemeKt")

package com.zensavo.moduser.ui.base

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics

import com.zensavo.modchartev2.compose.GSComposeTheme
import com.zensavo.modchartev2.compose.model.ComposeTheme

@Composable
fun AppTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    theme: ComposeTheme,
    content: @Composable () -> Unit
) {
    GSComposeTheme(
        theme = theme,
        darkTheme = darkTheme
    ) {
        Box(
            modifier = Modifier.semantics { }
        ) { content() }
    }
}
