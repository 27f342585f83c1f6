/*
 * Describes one preview case for a requirement row, covering theme, dark mode, text, validity and
 * an optional help link.
 */
package com.zensavo.dralalor.widget.compose

import com.zensavo.aspitefal.R
import com.zensavo.modchartev2.compose.model.ComposeTheme

/**
 * The icon is a drawable resource id that defaults to a battery-level image.
 */
internal data class RequirementPreviewData(
    val theme: ComposeTheme,
    val isDarkTheme: Boolean,
    val text: String,
    val isValid: Boolean,
    val icon: Int = R.drawable.ic_requirement_battery_level,
    val helpLink: String?,
)
