/*
 * Replays a GuidedTourLayout call when Compose restarts its recompose scope. It keeps every
 * argument of the original call. When invoke receives the composer, it calls GuidedTourLayout
 * again with the same steps, current step, last-step flag, callbacks and modifier, so the
 * restarted call draws the same tour state as the first. It returns Unit, as a Kotlin Function2
 * must.
 */
package com.zensavo.dralalor.guidedtour;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class GuidedTourScreenContent implements Function2 {
    public final List steps;
    public final int currentStep;
    public final boolean isLastStep;
    public final Function0 onFinish;
    public final Function1 onStepChange;
    public final Function0 onDismiss;
    public final Modifier modifier;
    /**
     * Changed flags of the original call, reused on restart in place of the ones invoke receives.
     */
    public final int changedFlags;
    /**
     * Passed on unchanged, so arguments that took their defaults in the original call take them
     * again.
     */
    public final int defaultFlags;

    public GuidedTourScreenContent(List steps, int currentStep, boolean isLastStep, Function0 onFinish, Function1 onStepChange, Function0 onDismiss, Modifier modifier, int changedFlags, int defaultFlags) {
        this.steps = steps;
        this.currentStep = currentStep;
        this.isLastStep = isLastStep;
        this.onFinish = onFinish;
        this.onStepChange = onStepChange;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArgument, Object changedArgument) {
        // A non-Composer first argument, or a null or non-Integer second argument, throws here
        // through these casts before anything is drawn.
        Composer composer = (Composer) composerArgument;
        ((Integer) changedArgument).getClass();
        // The low bit forces recomposition of the restarted call; the incoming flags from changedArgument are
        // ignored.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        Modifier modifier = this.modifier;
        int defaultFlags = this.defaultFlags;
        GuidedTourScreenKt.GuidedTourLayout(this.steps, this.currentStep, this.isLastStep, this.onFinish, this.onStepChange, this.onDismiss, modifier, composer, updatedFlags, defaultFlags);
        return Unit.INSTANCE;
    }
}
