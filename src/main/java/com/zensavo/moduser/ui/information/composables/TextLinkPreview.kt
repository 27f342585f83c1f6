/*
 * Previews TextLink with the text "Demo", a bare Modifier and an empty trailing lambda.
 */
package com.zensavo.moduser.ui.information.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
fun TextLinkPreview() {
    TextLink(modifier = Modifier, text = "Demo") {
    }
}
