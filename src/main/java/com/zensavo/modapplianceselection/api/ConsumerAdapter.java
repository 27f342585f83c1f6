package com.zensavo.modapplianceselection.api;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * One adapter class serves several call sites; the type code passed in picks how the function is
 * cast before it is called.
 */
public final class ConsumerAdapter implements Consumer {
    public final int type;
    public final Function1 function;

    public ConsumerAdapter(int type, Function1 function) {
        this.type = type;
        this.function = function;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object value) {
        // Cases 0, 1 and 3 need an ApplianceSelectionLambda and any other value needs a
        // WatchdogPipelineFunction; a mismatched pair fails with ClassCastException here, not at
        // construction.
        switch (this.type) {
            case 0:
                ((ApplianceSelectionLambda) this.function).invoke(value);
                return;
            case 1:
                ((ApplianceSelectionLambda) this.function).invoke(value);
                return;
            case 2:
                this.function.invoke(value);
                return;
            case 3:
                ((ApplianceSelectionLambda) this.function).invoke(value);
                return;
            default:
                ((WatchdogPipelineFunction) this.function).invoke(value);
                return;
        }
    }
}
