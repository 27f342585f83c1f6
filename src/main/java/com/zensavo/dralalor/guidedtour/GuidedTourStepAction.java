/*
 * Runs when a guided tour step's action fires. On the last step it calls onFinish; otherwise it
 * passes the stored step number to onStepChange. Exactly one callback runs per invocation, and the
 * step value is passed as given, so the caller decides which step it names.
 */
package com.zensavo.dralalor.guidedtour;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class GuidedTourStepAction implements Function0 {
    public final boolean isLastStep;
    public final Function0 onFinish;
    public final Function1 onStepChange;
    public final int step;

    public GuidedTourStepAction(boolean isLastStep, Function0 onFinish, Function1 onStepChange, int step) {
        this.isLastStep = isLastStep;
        this.onFinish = onFinish;
        this.onStepChange = onStepChange;
        this.step = step;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        GuidedTourScreenStepData guidedTourScreenStepData = GuidedTourScreenKt.getZonesStep();
        boolean isLastStep = this.isLastStep;
        int step = this.step;
        Function0 onFinish = this.onFinish;
        Function1 onStepChange = this.onStepChange;
        if (isLastStep) {
            onFinish.invoke();
        } else {
            // Boxed because a Kotlin Function1 takes an Object argument.
            Integer boxedStep = Integer.valueOf(step);
            onStepChange.invoke(boxedStep);
        }
        return Unit.INSTANCE;
    }
}
