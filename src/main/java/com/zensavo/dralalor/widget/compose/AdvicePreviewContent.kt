/*
 * Preview entry point that draws the shared sample Advice inside a Material Surface.
 */
package com.zensavo.dralalor.widget.compose

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
internal fun AdvicePreview() {
    Surface {
        AdvicePreviewContentInner()
    }
}
