/*
 * When invoked, snaps the position held in valueState to a step, writes that step's position back,
 * and reports the step to both callbacks. SliderPickerKt supplies the track width and the
 * conversions between positions and steps, while stepsState supplies the step count as read at
 * call time.
 */
package com.zensavo.dralalor.widget.compose;

import androidx.compose.runtime.IntState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SliderValueChangeHandler implements Function0 {
    public final Function1 onValueChange;
    public final Function1 onValueChangeFinished;
    public final int steps;
    public final MutableIntState stepsState;
    public final MutableState valueState;

    public SliderValueChangeHandler(MutableState valueState, int steps, Function1 onValueChange, Function1 onValueChangeFinished, MutableIntState stepsState) {
        this.valueState = valueState;
        this.steps = steps;
        this.onValueChange = onValueChange;
        this.onValueChangeFinished = onValueChangeFinished;
        this.stepsState = stepsState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        float iconSize = SliderPickerKt.getIconSize();
        MutableState valueState = this.valueState;
        Float f = (Float) valueState.getValue();
        // With a null position nothing is snapped and neither callback runs.
        if (f != null) {
            float floatValue = f.floatValue();
            int trackWidthPx = SliderPickerKt.getTrackWidthPx();
            IntState stepsState = this.stepsState;
            int stepCount = stepsState.getIntValue();
            int steps = this.steps;
            // Snap the current position to a step, then store that step's position.
            int step = SliderPickerKt.positionToStep(floatValue, trackWidthPx, steps, stepCount);
            valueState.setValue(SliderPickerKt.stepToPosition(step, trackWidthPx, steps, stepsState.getIntValue()));
            // Both callbacks receive the boxed step index, not the pixel position, and
            // onValueChange always runs before onValueChangeFinished.
            this.onValueChange.invoke(step);
            this.onValueChangeFinished.invoke(step);
        }
        return Unit.INSTANCE;
    }
}
