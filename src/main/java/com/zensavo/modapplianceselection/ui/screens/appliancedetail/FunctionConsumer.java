package com.zensavo.modapplianceselection.ui.screens.appliancedetail;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * Rx Consumer that passes each item to a Kotlin function, casting it according to kind.
 */
public final class FunctionConsumer
implements Consumer<Object> {
    // Selects which callback class the wrapped function is invoked as.
    public final int kind;
    public final Function1 callback;

    @Override
    public final void accept(Object object) {
        // Kind 0 hands the item to the page's callback as it is; every other value, including those
        // outside 1 to 3, casts to ApplianceDetailActionFunction. If the function is of the other
        // type, the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                this.callback.invoke(object);
                return;
            case 1:
                ((ApplianceDetailActionFunction) this.callback).invoke(object);
                return;
            case 2:
                ((ApplianceDetailActionFunction) this.callback).invoke(object);
                return;
            case 3:
                ((ApplianceDetailActionFunction) this.callback).invoke(object);
                return;
            default:
                ((ApplianceDetailActionFunction) this.callback).invoke(object);
                return;
        }
    }

    public FunctionConsumer(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }
}
