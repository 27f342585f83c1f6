/*
 * Draws a tooltip card as a rounded, themed column with a header row on top and an action button
 * below. The header row gives a weighted text column the width left over after the close icon, so
 * a long title wraps beside the icon. The text column holds the optional step counter above the
 * title. The caller owns all state, and clicks go straight to onClickNext and onClickClose.
 */
package com.zensavo.modtooltips.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zensavo.modchartev2.compose.GSComposeTheme
import com.zensavo.modchartev2.compose.uikit.button.GSTextButton
import com.zensavo.modchartev2.compose.uikit.button.IconButtonWithDebounce

/**
 * Tooltip body with an optional step counter, a title, an optional close button and an action button
 */
@Composable
fun GSTooltipBody(
    title: String,
    actionButtonText: String,
    currentStep: Int,
    stepCount: Int,
    showStepCounter: Boolean,
    showCloseButton: Boolean,
    onClickNext: () -> Unit,
    onClickClose: () -> Unit,
    modifier: Modifier
) {
    // Background comes before padding, so the rounded fill covers the padded area; the two padding
    // calls add up to 16dp at the sides, 24dp at the top and 8dp at the bottom.
    Column(
        modifier = modifier
            .background(
                color = GSComposeTheme.colors.background,
                shape = RoundedCornerShape(8.dp)
            )
            .padding(horizontal = 16.dp)
            .padding(top = 24.dp, bottom = 8.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top
        ) {
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // For currentStep 2 and stepCount 5 this prints "2 / 5"; both numbers are shown as
                // given, with no range check.
                if (showStepCounter) {
                    Text(
                        text = "$currentStep / $stepCount",
                        color = GSComposeTheme.colors.primary,
                        style = GSComposeTheme.typography.caption
                    )
                }

                Text(text = title, style = GSComposeTheme.typography.title)
            }

            // When the icon is hidden, the weighted text column takes the full row width.
            if (showCloseButton) {
                IconButtonWithDebounce(
                    onClick = onClickClose,
                    modifier = Modifier.size(16.dp),
                    tint = GSComposeTheme.colors.primary
                )
            }
        }

        // Zero content padding and End alignment put the button text flush with the card's right
        // inner edge.
        GSTextButton(
            text = actionButtonText,
            onClick = onClickNext,
            modifier = Modifier.align(Alignment.End),
            contentPadding = PaddingValues(0.dp)
        )
    }
}
