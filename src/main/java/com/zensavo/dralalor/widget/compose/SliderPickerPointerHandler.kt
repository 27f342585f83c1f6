/*
 * Turns drag and tap input on a slider into step selections. Every gesture maps the pointer's x to
 * a step index with positionToStep, turns that index back into a snapped thumb position with
 * stepToPosition, and writes it to valueState, which the drawer reads as the thumb's x. Each move
 * reports the step through onStepChange, and the final step goes to onStepChangeFinished at drag
 * end, at drag cancel, or right after a tap. widthState must already hold the measured width,
 * because every conversion reads it at event time.
 */
package com.zensavo.dralalor.widget.compose

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput

internal fun Modifier.sliderPickerPointerHandler(
    steps: Int,
    onStepChange: (Int) -> Unit,
    onStepChangeFinished: (Int) -> Unit,
    widthState: MutableIntState,
    valueState: MutableState<Float?>,
): Modifier =
    pointerInput(steps, onStepChange, onStepChangeFinished) {
        // Because steps and both callbacks are pointerInput keys, changing any of them restarts
        // this detector. Drag start snaps at once, so a press reports a step before any movement.
        // End and cancel report the step at the current thumb position, using 0f when no position
        // is set.
        detectDragGestures(
            onDragStart = {
                snapToNearestStep(
                    x = it.x,
                    trackWidthPx = trackWidthPx,
                    steps = steps,
                    totalWidth = widthState.intValue,
                    valueState = valueState,
                    onStepChange = onStepChange,
                )
            },
            onDragEnd = {
                onStepChangeFinished(positionToStep(valueState.value ?: 0f, trackWidthPx, steps, widthState.intValue))
            },
            onDragCancel = {
                onStepChangeFinished(positionToStep(valueState.value ?: 0f, trackWidthPx, steps, widthState.intValue))
            },
            onDrag = { change, _ ->
                snapToNearestStep(
                    x = change.position.x,
                    trackWidthPx = trackWidthPx,
                    steps = steps,
                    totalWidth = widthState.intValue,
                    valueState = valueState,
                    onStepChange = onStepChange,
                )
            },
        )
    }.pointerInput(steps, onStepChange, onStepChangeFinished) { detectTapGestures(
        onTap = { offset ->
            val index = positionToStep(
                position = offset.x,
                trackWidthPx = trackWidthPx,
                steps = steps,
                widthPx = widthState.intValue,
            )
            valueState.value = stepToPosition(
                step = index,
                trackWidthPx = trackWidthPx,
                steps = steps,
                widthPx = widthState.intValue,
            )
            onStepChange(index)
            onStepChangeFinished(index)
        },
    )
    }

/**
 * Moves the thumb to the step nearest [x] and reports that step.
 */
private fun snapToNearestStep(
    x: Float,
    trackWidthPx: Int,
    steps: Int,
    totalWidth: Int,
    valueState: MutableState<Float?>,
    onStepChange: (Int) -> Unit,
) {
    // The thumb is placed from the step index, not the raw x, so it always sits on a step position
    // rather than under the finger.
    val index = positionToStep(x, trackWidthPx, steps, totalWidth)
    // Writing the snapped position to valueState is what moves the thumb, since the drawer draws
    // from this state.
    valueState.value = stepToPosition(index, trackWidthPx, steps, totalWidth)
    // This runs on every drag event even when the index is unchanged, so callers can receive the
    // same step repeatedly.
    onStepChange(index)
}
