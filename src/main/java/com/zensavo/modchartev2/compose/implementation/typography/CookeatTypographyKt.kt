/*
 * Defines cookeatTypography, a GSTypography whose eleven styles set only font size, from 28 sp
 * down to 11 sp, plus a weight on four of them.
 */
package com.zensavo.modchartev2.compose.implementation.typography

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.zensavo.modchartev2.compose.model.GSTypography

/**
 * Every value matches hpcTypography, but the two are separate objects, so a change here does not
 * reach that theme.
 */
internal val cookeatTypography = GSTypography(
    title1 = TextStyle(fontSize = 28.sp),
    title2 = TextStyle(fontSize = 22.sp, fontWeight = FontWeight.W600),
    title3 = TextStyle(fontSize = 20.sp),
    title3Bold = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.W600),
    headline = TextStyle(fontSize = 17.sp, fontWeight = FontWeight.W500),
    body = TextStyle(fontSize = 17.sp),
    callout = TextStyle(fontSize = 16.sp),
    subhead = TextStyle(fontSize = 15.sp, fontWeight = FontWeight.W600),
    footnote = TextStyle(fontSize = 13.sp),
    caption = TextStyle(fontSize = 12.sp),
    caption2 = TextStyle(fontSize = 11.sp),
)
