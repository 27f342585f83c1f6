/*
 * Lays out a panel whose background has rounded top corners: a right-aligned close button, an
 * optional title, the caller's content and an optional full-width primary button, stacked top to
 * bottom inside 16dp side padding. A click on the close icon goes straight to onExitClicked. The
 * ModalAction's text, onClick and isEnabled feed the bottom button. The title and the action each
 * bring their own spacing, so leaving one null removes its gap as well.
 */
package com.zensavo.dralalor.widget.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.zensavo.dralalor.theme.compose.AppTheme
import com.zensavo.modchartev2.compose.uikit.button.GSPrimaryButton

/**
 * A modal dialog with a close icon, a title, a content and an action button.
 *
 * @param onExitClicked The action for the close button.
 * @param modifier The modal modifier.
 * @param title The title label.
 * @param action The modal action.
 * @param content The modal content.
 */
@Composable
fun Modal(
    onExitClicked: () -> Unit,
    modifier: Modifier = Modifier,
    title: String?,
    action: ModalAction?,
    content: @Composable () -> Unit,
) {
    // Only the top corners are rounded, so the bottom edge of the background stays square.
    val shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)

    Column(
        modifier = modifier
            .background(AppTheme.currentColors.backgroundMain, shape)
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
    ) {
        Spacer(modifier = Modifier.height(32.dp))

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .semantics(mergeDescendants = false) {
                    // Traversal groups let accessibility services read the row's children together
                    // before moving on, while mergeDescendants = false keeps the close button a
                    // separate focusable node.
                    isTraversalGroup = true
                },
            horizontalArrangement = Arrangement.End,
        ) {
            IconButton(onClick = onExitClicked) {
                Icon(imageVector = Icons.Default.Close, contentDescription = null)
            }
        }

        Spacer(Modifier.height(24.dp))

        // With a null title, both the text and its 24dp gap are skipped, so the content follows
        // the 24dp gap below the close row directly.
        title?.let {
            Text(text = it, style = AppTheme.currentTypography.title)

            Spacer(Modifier.height(24.dp))
        }

        // Weight 1 gives the content whatever height the spacers, title and button leave, so
        // within a fixed-height modal the action button stays pinned at the bottom.
        Box(modifier = Modifier.weight(1f)) {
            content()
        }

        // The 16dp gap and the 32dp bottom padding belong to the button, so a modal without an
        // action ends directly after its content.
        action?.let {
            Spacer(Modifier.height(16.dp))

            GSPrimaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 32.dp),
                text = it.text,
                onClick = it.onClick,
                enabled = it.isEnabled,
            )
        }
    }
}
