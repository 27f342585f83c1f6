/*
 * Holds reusable composable lambdas for the auto-dust frequency screen. One is a subtitle list
 * item drawn in the theme's inactive text color, with a 16 dp gap above and a 40 dp gap below. The
 * other is a sample Light option row.
 */
package com.zensavo.dralalor.settings.autodust

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.zensavo.dralalor.theme.compose.AppTheme
import com.zensavo.aspitefal.R

// Subtitle item of the frequency list, framed by vertical spacing.
public val subtitleLambda: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(16.dp))

    Text(
        text = stringResource(R.string.auto_dust_frequency_subtitle),
        color = AppTheme.currentColors.inactiveText
    )

    Spacer(Modifier.height(40.dp))
}

/**
 * The onClick is empty and checked is a constant true, so tapping this row never changes its state
 * here; lightOptionSurface uses this lambda as its content.
 */
public val lightOptionLambda: @Composable () -> Unit = {
    AutoDustFrequencyRow(
        Modifier,
        label = "Light",
        message = "Suitable for small homes. Dirt in the robot’s dust box is automatically collected by the station at the end of the cleaning session.",
        checked = true,
        onClick = {}
    )
}
