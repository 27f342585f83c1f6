/*
 * Maps each brand to a string id, three view theme styles (default, light and dark) and a Compose
 * theme, so one enum value selects the brand's look in both UI toolkits.
 */
package com.zensavo.dralalor.theme

import androidx.annotation.StyleRes

import com.zensavo.aspitefal.R
import com.zensavo.modchartev2.compose.implementation.RowentaComposeTheme
import com.zensavo.modchartev2.compose.implementation.TefalHpcComposeTheme
import com.zensavo.modchartev2.compose.model.ComposeTheme

enum class SmartForceTheme(
    val id: String,
    @StyleRes val theme: Int,
    @StyleRes val lightTheme: Int,
    @StyleRes val darkTheme: Int,
    val composeTheme: ComposeTheme
) {
    Rowenta(
        id = "ROWENTA",
        theme = R.style.SmartForceRowentaTheme,
        lightTheme = R.style.SmartForceRowentaLightTheme,
        darkTheme = R.style.SmartForceRowentaDarkTheme,
        composeTheme = RowentaComposeTheme
    ),
    TefalHpc(
        id = "TEFAL_HPC",
        theme = R.style.SmartForceTefalHpcTheme,
        lightTheme = R.style.SmartForceTefalHpcLightTheme,
        darkTheme = R.style.SmartForceTefalHpcDarkTheme,
        composeTheme = TefalHpcComposeTheme
    );

    companion object {
        /**
         * Matches the id exactly and case-sensitively, so "tefal_hpc" does not match TefalHpc, and
         * any unknown id returns defaultValue.
         */
        fun fromId(id: String, defaultValue: SmartForceTheme): SmartForceTheme =
            entries.find { it.id == id } ?: defaultValue
    }
}
