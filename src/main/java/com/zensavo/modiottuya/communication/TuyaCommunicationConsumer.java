package com.zensavo.modiottuya.communication;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * Consumer that forwards every value to callback; switching_field does not change the outcome for
 * any index.
 */
public final class TuyaCommunicationConsumer implements Consumer {
    public final int switching_field;
    public final Function1 callback;

    public TuyaCommunicationConsumer(int i, Function1 function1) {
        this.switching_field = i;
        this.callback = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // All cases, including default, invoke callback once with the same value, so any index
        // gives the same result.
        switch (this.switching_field) {
            case 0:
                this.callback.invoke(obj);
                return;
            case 1:
                this.callback.invoke(obj);
                return;
            case 2:
                this.callback.invoke(obj);
                return;
            case 3:
                this.callback.invoke(obj);
                return;
            default:
                this.callback.invoke(obj);
                return;
        }
    }
}
