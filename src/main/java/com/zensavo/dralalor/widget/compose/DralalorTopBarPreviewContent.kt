/*
 * Previews the top bar with the back arrow shown, wrapped in AppTheme so that the colours and
 * typography the bar reads are provided.
 */
package com.zensavo.dralalor.widget.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.zensavo.dralalor.theme.compose.AppTheme

@Preview
@Composable
private fun DralalorTopBarPreview() {
    AppTheme {
        DralalorTopBar(
            title = "DralalorTopBar",
            isNavigationBackVisible = true
        )
    }
}
