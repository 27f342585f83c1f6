package com.zensavo.dralalor.widget.compose

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Checkbox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

/**
 * A requirement line item showing an advice and a checkbox.
 *
 * @param text The advice title.
 * @param checked If the requirement has been done.
 * @param value The usage value.
 * @param modifier The requirement modifier.
 * @param label The usage label.
 * @param onClick The action passed to the advice.
 */
@Composable
fun Requirement(
    text: String,
    checked: Boolean,
    value: Int,
    modifier: Modifier = Modifier,
    label: String?,
    onClick: (() -> Unit)? = null,
) {
    // A checked requirement is drawn at half opacity so done items recede while staying readable.
    Row(
        modifier = modifier.alpha(if (checked) 0.5f else 1.0f),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Advice(
            modifier = Modifier.weight(1f),
            text = text,
            icon = value,
            actionText = label,
            onActionClick = onClick,
        )

        // A null change callback makes the checkbox display-only; taps go to the advice via
        // onClick.
        Checkbox(checked = checked, onCheckedChange = null)
    }
}
