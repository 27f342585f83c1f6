/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer: accept hands each emitted value to
 * the stored function and discards its result, and kind 0 behaves exactly like every other kind.
 */
package com.zensavo.dralalor.splashscreen;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class FunctionConsumer implements Consumer {
    public final int kind;
    public final Function1 function;

    public FunctionConsumer(int n, Function1 function1) {
        this.kind = n;
        this.function = function1;
    }

    @Override
    public final void accept(Object p0) {
        switch (this.kind) {
            case 0:
                this.function.invoke(p0);
                break;
            default:
                this.function.invoke(p0);
                break;
        }
    }
}
