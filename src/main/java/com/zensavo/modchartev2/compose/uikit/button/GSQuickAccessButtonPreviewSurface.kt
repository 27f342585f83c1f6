/*
 * Private composable that draws an empty Material3 Surface with no content.
 */
package com.zensavo.modchartev2.compose.uikit.button

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

@Composable
private fun GSQuickAccessButtonPreview() {
    Surface {
    }
}
