/*
 * Places the screen preview on a surface, which supplies background and content colors.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.dps

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

@Composable
internal fun SurfaceWithPreview() {
    Surface {
        ScreenPreview()
    }
}
