/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer: accept hands each emitted value to
 * the wrapped function and drops its result.
 */
package com.zensavo.modconfiguration.integration;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class ConfigurationConsumer implements Consumer {

    public final int kind;

    public final Function1 function;

    public ConfigurationConsumer(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object value) {
        // Every branch, default included, makes the same call, so any int kind gives the same
        // behaviour.
        switch (this.kind) {
            case 0:
                this.function.invoke(value);
                return;
            case 1:
                this.function.invoke(value);
                return;
            case 2:
                this.function.invoke(value);
                return;
            default:
                this.function.invoke(value);
                return;
        }
    }
}
