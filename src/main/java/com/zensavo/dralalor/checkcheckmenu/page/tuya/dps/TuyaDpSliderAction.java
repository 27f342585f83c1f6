/*
 * Function0 that commits a slider's current position. The float state is cast to int, which
 * truncates toward zero, so 3.7 reports 3 and -0.9 reports 0.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.dps;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class TuyaDpSliderAction implements Function0 {
    public final Function1 onValueChange;
    public final CoroutineScope scope;
    public final MutableFloatState sliderValue;
    public final MutableState dpState;

    public TuyaDpSliderAction(Function1 onValueChange, CoroutineScope scope, MutableFloatState state, MutableState dpState) {
        this.onValueChange = onValueChange;
        this.scope = scope;
        this.sliderValue = state;
        this.dpState = dpState;
    }

    @Override
    public final Object invoke() {
        Integer newValue = Integer.valueOf((int) this.sliderValue.h());
        // The callback sees the new value before the dpState block is built and handed, with the
        // scope, to BuildersKt.c, whose result is not kept.
        this.onValueChange.invoke(newValue);
        TuyaDpViewerCheckCheckMenuScreenKt$IntDpViewer$2$1$1 block = new TuyaDpViewerCheckCheckMenuScreenKt$IntDpViewer$2$1$1(this.dpState, null);
        BuildersKt.c(this.scope, null, null, block, 3);
        return Unit.INSTANCE;
    }
}
