/*
 * Renders the fragment preview inside the app theme, fixed to its light variant.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.dps

import androidx.compose.runtime.Composable
import com.zensavo.dralalor.theme.compose.ProvideAppTheme

@Composable
internal fun ThemedFragmentPreview() {
    ProvideAppTheme(darkTheme = false) { FragmentPreview() }
}
