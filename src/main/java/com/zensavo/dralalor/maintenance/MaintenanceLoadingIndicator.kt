/*
 * Shows a 60 dp circular progress indicator tinted with AppTheme's current primary colour. The
 * indicator is centred both ways inside a Box that fills all the space its parent allows.
 */
package com.zensavo.dralalor.maintenance

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zensavo.dralalor.theme.compose.AppTheme

@Composable
internal fun MaintenanceLoadingIndicator() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(
            modifier = Modifier.size(60.dp),
            color = AppTheme.currentColors.primary,
        )
    }
}
