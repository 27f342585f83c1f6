/*
 * Adapts a Kotlin one-argument function into an RxJava Consumer that hands each emitted value to
 * it. Mode 0 calls the function as given. Any other mode first casts it to RequestMapper, so the
 * caller must supply one there, or accept throws ClassCastException.
 */
package com.zensavo.dralalor.communication.receivers.actions.branerex;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class BranerexResultConsumer implements Consumer {
    public final Function1 callback;
    public final int mode;

    public BranerexResultConsumer(int mode, Function1 function) {
        this.mode = mode;
        this.callback = function;
    }

    @Override
    public final void accept(Object value) {
        switch (this.mode) {
            case 0:
                this.callback.invoke(value);
                return;
            case 1:
                ((RequestMapper) this.callback).invoke(value);
                return;
            default:
                ((RequestMapper) this.callback).invoke(value);
                return;
        }
    }
}
