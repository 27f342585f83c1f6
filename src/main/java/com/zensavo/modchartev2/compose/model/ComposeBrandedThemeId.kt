/*
 * Lists ten theme identifiers and maps each one to its ComposeTheme through toComposeTheme.
 */
package com.zensavo.modchartev2.compose.model

import com.zensavo.modchartev2.compose.implementation.AllCladComposeTheme
import com.zensavo.modchartev2.compose.implementation.CookeatComposeTheme
import com.zensavo.modchartev2.compose.implementation.ImusaComposeTheme
import com.zensavo.modchartev2.compose.implementation.KrupsComposeTheme
import com.zensavo.modchartev2.compose.implementation.MoulinexComposeTheme
import com.zensavo.modchartev2.compose.implementation.ObhComposeTheme
import com.zensavo.modchartev2.compose.implementation.RowentaComposeTheme
import com.zensavo.modchartev2.compose.implementation.TefalFoodComposeTheme
import com.zensavo.modchartev2.compose.implementation.TefalHpcComposeTheme
import com.zensavo.modchartev2.compose.implementation.WmfComposeTheme

/**
 * Enumeration of typed Compose theme instances.
 */
enum class ComposeBrandedThemeId {
    ALL_CLAD,
    COOKEAT,
    IMUSA,
    KRUPS,
    MOULINEX,
    TEFAL_FOOD,
    OBH,
    ROWENTA,
    TEFAL_HPC,
    WMF;

    /**
     * The when is an expression over the enum with no else branch, so it must name every constant;
     * adding a constant fails to compile until a theme is mapped here. Each branch returns the
     * value its import names, for example WMF gives WmfComposeTheme.
     */
    fun toComposeTheme(): ComposeTheme =
        when (this) {
            ALL_CLAD -> AllCladComposeTheme
            COOKEAT -> CookeatComposeTheme
            IMUSA -> ImusaComposeTheme
            KRUPS -> KrupsComposeTheme
            MOULINEX -> MoulinexComposeTheme
            TEFAL_FOOD -> TefalFoodComposeTheme
            OBH -> ObhComposeTheme
            ROWENTA -> RowentaComposeTheme
            TEFAL_HPC -> TefalHpcComposeTheme
            WMF -> WmfComposeTheme
        }
}
