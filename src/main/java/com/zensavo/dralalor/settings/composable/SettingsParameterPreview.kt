/*
 * Previews three settings parameter variants stacked in a column: a plain enabled parameter, an
 * enabled checked parameter with extra content, and a disabled unchecked one.
 */
package com.zensavo.dralalor.settings.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Preview
@Composable
fun SettingsParameterPreview() {
    // The 16 dp gap goes between children only, not before the first or after the last.
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        SettingsParameter(
            title = "Title",
            description = "A very very very very very very very very good description of a classic parameter",
            enabled = true,
        )
        // onCheckedChange is a no-op, so toggling in an interactive preview leaves checked fixed
        // at true.
        SettingsCheckedParameter(
            title = "Title",
            description = "A very very very very very very very very good description of a switch parameter with additional content",
            enabled = true,
            checked = true,
            onCheckedChange = {},
            content = SettingsParameterLambdas.switchAdditionalContentLambda
        )
        // No content argument is given, so SettingsCheckedParameter's default content applies.
        SettingsCheckedParameter(
            title = "Title",
            description = "A very very very very very very very very good description of a switch parameter but disabled",
            enabled = false,
            checked = false,
            onCheckedChange = {},
        )
    }
}
