/*
 * Sample Advice for previews, with an action label and an empty click handler so that the button
 * branch is drawn; the 16 dp padding keeps the content off the preview edges.
 */
package com.zensavo.dralalor.widget.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zensavo.aspitefal.R

@Composable
internal fun AdvicePreviewContentInner() {
    Advice(
        text = "Advice with action button",
        icon = R.drawable.ic_requirement_battery_level,
        modifier = Modifier.padding(16.dp),
        actionText = "Action button",
        onActionClick = {}
    )
}
