/*
 * Replaces the semantics of the slider and all its children with a single node that carries a
 * content description, a state description and a test tag.
 */
package com.zensavo.dralalor.widget.compose

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.semantics.testTag

internal fun Modifier.sliderSemantics(
    enabled: Boolean,
    contentDescription: String,
    label: String?,
    defaultLabel: String,
    testTagName: String,
): Modifier = clearAndSetSemantics {
    // A disabled slider exposes an empty content description.
    this.contentDescription = if (enabled) contentDescription else ""
    // defaultLabel is used when no label is given.
    stateDescription = label ?: defaultLabel
    testTag = testTagName
}
