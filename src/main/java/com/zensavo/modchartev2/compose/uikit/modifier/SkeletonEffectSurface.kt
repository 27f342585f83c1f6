/*
 * Preview composable that shows skeletonEffect on a rounded placeholder inside a Surface, wrapped
 * in GSTheme.
 */
package com.zensavo.modchartev2.compose.uikit.modifier

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

@Composable
@NightDayPreview
private fun _SkeletonEffectPreview() {
    GSTheme {
        Surface {
            // The 200 by 160 dp box loses 32.dp on each side to padding, leaving 136 by 96 dp.
            // That area is clipped to 12.dp rounded corners before skeletonEffect is applied.
            Box(
                Modifier
                    .size(
                        width = 200.dp,
                        height = 160.dp,
                    ).padding(32.dp)
                    .clip(
                        RoundedCornerShape(12.dp),
                    ).skeletonEffect(),
            )
        }
    }
}
