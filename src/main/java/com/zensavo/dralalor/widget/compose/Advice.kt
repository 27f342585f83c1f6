/*
 * Renders one advice row: a 48 dp icon next to a column with body-styled text and, when an action
 * label is given, a flat text button under it. The caller's modifier applies to the outer row, and
 * the row centres the icon and the text vertically against each other.
 */
package com.zensavo.dralalor.widget.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.zensavo.dralalor.theme.compose.AppTheme
import com.zensavo.modchartev2.compose.uikit.button.GSTextButton

/**
 * Displays an advice text with its icon and an optional action button.
 *
 * The action button is only displayed when [actionText] is not null.
 */
@Suppress("LongParameterList")
@Composable
internal fun Advice(
    text: String,
    @DrawableRes icon: Int,
    modifier: Modifier = Modifier,
    actionText: String?,
    onActionClick: (() -> Unit)? = null
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With a null contentDescription, accessibility services treat the icon as decorative, so
        // only the text is read out.
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier
                .size(48.dp)
        )
        // The 16 dp horizontal padding puts a gap between the icon and the text and leaves the
        // same gap at the trailing edge.
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
        ) {
            Text(
                text = text,
                style = AppTheme.currentTypography.body
            )
            if (actionText != null) {
                // The click lambda accepts a null onActionClick, so a button with a label but no
                // handler still shows and does nothing when pressed. Zero content padding and a
                // rectangular shape keep the label lined up with the text above it.
                GSTextButton(
                    text = actionText,
                    onClick = { onActionClick?.invoke() },
                    shape = RectangleShape,
                    contentPadding = PaddingValues(0.dp)
                )
            }
        }
    }
}
