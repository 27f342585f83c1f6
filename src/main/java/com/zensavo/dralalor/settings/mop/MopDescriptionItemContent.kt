/*
 * Lazy item content that shows the mop settings description in the theme's description style and
 * secondary text colour, followed by a 16 dp spacer before the next item.
 */
package com.zensavo.dralalor.settings.mop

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

/**
 * Its LazyItemScope receiver matches the content parameter of LazyListScope.item, so it can be
 * passed there directly.
 */
internal val mopDescriptionItemContent: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.mop_settings_description),
        style = AppTheme.typography.description,
        color = AppTheme.colors.textSecondary
    )
    Spacer(modifier = Modifier.height(16.dp))
}
