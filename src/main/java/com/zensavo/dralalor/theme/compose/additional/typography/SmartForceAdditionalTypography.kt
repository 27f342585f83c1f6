/*
 * Supplies one fixed pair of extra text styles for the AppAdditionalTypography contract: a thin 20
 * sp large style and a light 12 sp small style.
 */
package com.zensavo.dralalor.theme.compose.additional.typography

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.zensavo.dralalor.theme.compose.additional.typography.core.AppAdditionalTypography

internal object SmartForceAdditionalTypography : AppAdditionalTypography {

    /**
     * Only weight and size are set; every other attribute keeps its TextStyle default until merged
     * with another style.
     */
    override val largeTextStyle = TextStyle(
        fontWeight = FontWeight.Thin,
        fontSize = 20.sp,
    )

    override val smallTextStyle = TextStyle(
        fontWeight = FontWeight.Light,
        fontSize = 12.sp,
    )

    @Suppress("MagicNumber")
    private val defaultTextStyle = TextStyle(
        fontSize = 12.sp,
        letterSpacing = 2.sp,
    )

    @Suppress("MagicNumber")
    private val extraSmallTextStyle = TextStyle(
        fontWeight = FontWeight.SemiBold,
        fontSize = 10.sp,
    )
}
