/*
 * Preview composable that mocks a list row, with a square logo placeholder beside a text label,
 * and applies shimmerBackground to both. It renders inside GSTheme through the NightDayPreview
 * annotation.
 */
package com.zensavo.modchartev2.compose.uikit.modifier

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.zensavo.modchartev2.compose.GSComposeTheme

@Composable
@NightDayPreview
private fun _ShimmeringEffectPreview() {
    GSTheme {
        // fillMaxWidth lets the row use the whole preview width.
        Column(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // CenterVertically lines the text up with the middle of the 50.dp box. The box chains
            // shimmerBackground after its gray background on the same 50.dp square. The text
            // chains it after padding(15.dp), so it acts only on the area inside that inset.
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Simulate logo
                Box(
                    modifier =
                        Modifier
                            .size(50.dp)
                            .background(Color.Gray, RectangleShape)
                            .shimmerBackground(),
                )

                // Simulate name
                Text(
                    text = "fakeText",
                    color = GSComposeTheme.colors.textColor,
                    modifier = Modifier.padding(15.dp).shimmerBackground(),
                )
            }
        }
    }
}
