/*
 * Provides Modifier helpers for conditional chaining, for visibility handled in the layout pass
 * and for a click that fades instead of showing a ripple.
 */
package com.zensavo.modchartev2.compose.extension

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.layout

/**
 * The lambda runs on a fresh Modifier and its result is appended with then, so it extends the
 * chain; when false, the receiver is returned unchanged.
 */
fun Modifier.whenTrue(condition: Boolean, ifTrue: Modifier.() -> Modifier) =
    if (condition) then(Modifier.ifTrue()) else this

/**
 * Exactly one branch is appended, and both branches start from an empty Modifier.
 */
fun Modifier.ifElse(
    condition: Boolean,
    ifTrue: Modifier.() -> Modifier,
    ifFalse: Modifier.() -> Modifier,
) =
    if (condition) then(Modifier.ifTrue()) else then(Modifier.ifFalse())

// GONE takes no space, INVISIBLE keeps its size without being placed
internal fun Modifier.setVisibility(visibility: ComposableVisibility) =
    layout { measurable, constraints ->
        val placeable = measurable.measure(constraints)
        // The child is measured in every mode, including GONE, which reports 0 by 0 and never
        // places the measured result.
        if (visibility == ComposableVisibility.GONE) {
            layout(0, 0) {}
        } else {
            layout(placeable.width, placeable.height) {
                // For INVISIBLE, this block places nothing, so the space is reserved but empty.
                if (visibility == ComposableVisibility.VISIBLE) {
                    placeable.placeRelative(0, 0)
                }
            }
        }
    }

/**
 * A click without ripple: the element fades while pressed. Taps are ignored when not enabled.
 */
fun Modifier.clickableFade(isEnabled: Boolean = true, onClick: () -> Unit): Modifier = composed {
    // remember keeps one interaction source across recompositions, and it feeds both the alpha and
    // the clickable, so the fade follows exactly the presses that clickable reports.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    alpha(if (isPressed) 0.5f else 1f)
        .clickable(interactionSource = interactionSource, indication = null, enabled = isEnabled, onClick = onClick)
}
