/*
 * Exposes the colors and typography of the GSComposeTheme currently in scope; reading them needs a
 * composable context.
 */
package com.zensavo.moduser.ui.base

import androidx.compose.runtime.Composable

import com.zensavo.modchartev2.compose.GSComposeTheme
import com.zensavo.modchartev2.compose.model.GSColors
import com.zensavo.modchartev2.compose.model.GSTypography

object AppTheme {

    val colors: GSColors
        @Composable
        get() = GSComposeTheme.colors

    val typography: GSTypography
        @Composable
        get() = GSComposeTheme.typography

}
