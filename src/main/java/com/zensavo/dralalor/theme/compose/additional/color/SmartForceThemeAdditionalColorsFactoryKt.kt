@file:JvmName("SmartForceThemeAdditionalColorsFactoryKt")

package com.zensavo.dralalor.theme.compose.additional.color

// Fallback colors for themes without dedicated additional colors
val rowentaAdditionColors = RowentaAdditionColors
