/*
 * Adds the carpet settings description inside a lazy-list item, using the theme's description
 * colour and typography, then adds a fixed 16dp gap below it.
 */
package com.zensavo.dralalor.settings.carpet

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

@Composable
internal fun LazyItemScope.CarpetSettingsDescriptionItem() {
    Text(
        text = stringResource(R.string.carpet_settings_description),
        color = AppTheme.currentColors.descriptionText,
        style = AppTheme.currentTypography.description
    )

    // Keeps the next list item 16dp below the description text.
    Spacer(modifier = Modifier.height(16.dp))
}
