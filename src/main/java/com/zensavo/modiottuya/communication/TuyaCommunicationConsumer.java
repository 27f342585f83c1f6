/*
 * Adapts a Kotlin one-argument function to RxJava's Consumer, so it can be passed wherever a
 * consumer callback such as a subscriber is expected.
 */
package com.zensavo.modiottuya.communication;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * Consumer that forwards every value to callback; kind does not change the outcome for
 * any index.
 */
public final class TuyaCommunicationConsumer implements Consumer {
    public final int kind;
    public final Function1 callback;

    /**
     * No null check. A null callback fails with NullPointerException on the first accept, not
     * here.
     */
    public TuyaCommunicationConsumer(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object value) {
        // The value returned by invoke is discarded. Exceptions from callback propagate out of
        // accept unchanged.
        switch (this.kind) {
            case 0:
                this.callback.invoke(value);
                return;
            case 1:
                this.callback.invoke(value);
                return;
            case 2:
                this.callback.invoke(value);
                return;
            case 3:
                this.callback.invoke(value);
                return;
            default:
                this.callback.invoke(value);
                return;
        }
    }
}
