/*
 * Feeds Compose tooling six RequirementPreviewData cases for requirement previews. Four of them
 * use one theme and cover light and dark mode, each both valid and invalid. The last two use a
 * second theme in dark mode with a help link, one valid and one invalid. Every case keeps the
 * default icon.
 */
package com.zensavo.dralalor.widget.compose

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.zensavo.modchartev2.compose.implementation.RowentaComposeTheme
import com.zensavo.modchartev2.compose.implementation.TefalHpcComposeTheme

internal class RequirementPreviewParameterProvider : PreviewParameterProvider<RequirementPreviewData> {

    /**
     * The getter builds a fresh sequence on every read, and the listed order sets the order the
     * previews appear in.
     */
    override val values: Sequence<RequirementPreviewData>
        get() = sequenceOf(
            RequirementPreviewData(
                theme = TefalHpcComposeTheme,
                isDarkTheme = false,
                text = "Requirement text",
                isValid = false,
                helpLink = null,
            ),
            RequirementPreviewData(
                theme = TefalHpcComposeTheme,
                isDarkTheme = false,
                text = "Requirement text",
                isValid = true,
                helpLink = null,
            ),
            RequirementPreviewData(
                theme = TefalHpcComposeTheme,
                isDarkTheme = true,
                text = "Requirement text",
                isValid = false,
                helpLink = null,
            ),
            RequirementPreviewData(
                theme = TefalHpcComposeTheme,
                isDarkTheme = true,
                text = "Requirement text",
                isValid = true,
                helpLink = null,
            ),
            RequirementPreviewData(
                theme = RowentaComposeTheme,
                isDarkTheme = true,
                text = "Requirement text with help link",
                isValid = false,
                helpLink = "Help link",
            ),
            RequirementPreviewData(
                theme = RowentaComposeTheme,
                isDarkTheme = true,
                text = "Requirement text with help link",
                isValid = true,
                helpLink = "Help link",
            ),
        )
}
