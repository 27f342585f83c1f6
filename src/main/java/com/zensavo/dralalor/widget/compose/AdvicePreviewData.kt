/*
 * One set of inputs for an Advice preview case: theme, dark-mode flag, text, icon resource and an
 * optional help link.
 */
package com.zensavo.dralalor.widget.compose

import androidx.annotation.DrawableRes
import com.zensavo.aspitefal.R
import com.zensavo.modchartev2.compose.model.ComposeTheme

/**
 * The icon defaults to the battery-level drawable, so entries only pass one when they need a
 * different image.
 */
internal data class AdvicePreviewData(
    val theme: ComposeTheme,
    val isDarkTheme: Boolean,
    val text: String,
    @DrawableRes val icon: Int = R.drawable.ic_requirement_battery_level,
    val helpLink: String?
)
