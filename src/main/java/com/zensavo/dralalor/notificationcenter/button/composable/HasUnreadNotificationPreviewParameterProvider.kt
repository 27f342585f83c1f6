/*
 * Supplies Boolean values to Compose previews through an empty sequence of parameter values.
 */
package com.zensavo.dralalor.notificationcenter.button.composable

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

internal class HasUnreadNotificationPreviewParameterProvider :
    PreviewParameterProvider<Boolean> {

    override val values: Sequence<Boolean>
        get() = emptySequence()
}
