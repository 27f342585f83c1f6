package com.zensavo.dralalor.map.permanent.repository.branerex;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * RxJava consumer that hands every emitted value to a Kotlin one-argument function and drops its
 * result.
 */
public final class FunctionConsumer implements Consumer {
    // Identifies the call site; every kind forwards the value to the wrapped function.
    public final int kind;
    public final Function1 function;

    public FunctionConsumer(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final void accept(Object obj) {
        this.function.invoke(obj);
    }
}
