package com.zensavo.dralalor.widget.compose

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertiesKt
import androidx.compose.ui.semantics.clearAndSetSemantics

/**
 * Replaces all child semantics with a single node, so inner text is not announced separately.
 */
internal fun Modifier.sliderSemantics(
    enabled: Boolean,
    contentDescription: String,
    label: String?,
    defaultLabel: String,
    testTagName: String,
): Modifier = clearAndSetSemantics {
    // When disabled the content description is set to empty rather than omitted.
    SemanticsPropertiesKt.k(this, if (enabled) contentDescription else "")
    SemanticsPropertiesKt.e(this, label ?: defaultLabel)
    SemanticsPropertiesKt.c(this, testTagName, null)
}
