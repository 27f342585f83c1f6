/*
 * Renders RcuPersonalInformationError with no arguments in the Compose preview pane.
 */
package com.zensavo.moduser.ui.information.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
fun RcuPersonalInformationErrorPreview() {
    RcuPersonalInformationError()
}
