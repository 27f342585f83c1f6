/*
 * Captures the arguments of one GSStepper call so the composable can be run again later with a
 * fresh Composer. invoke casts its first argument to Composer, ignores the second, and replays the
 * call with the stored value, step, modifier and flags.
 */
package com.zensavo.modchartev2.compose.uikit.widget;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StepperContentLambda implements Function2 {
    public final Modifier.Companion modifier;
    public final int step;
    public final int value;
    public final int changed;
    public final int defaults;

    public StepperContentLambda(int value, int step, Modifier.Companion modifier, int changed, int defaults) {
        this.value = value;
        this.step = step;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        // Sets the lowest bit of the captured changed flags and passes them through
        // updateChangedFlags, so the replay does not reuse the stored flags unchanged.
        GSStepperKt.GSStepper(this.value, this.step, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
