package com.zensavo.modconfiguration.integration;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a Kotlin function to an RxJava Consumer.
 */
public final class ConfigurationConsumer implements Consumer {

    public final int kind;

    public final Function1 function;

    public ConfigurationConsumer(int i, Function1 function1) {
        this.kind = i;
        this.function = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // Every kind, including unknown ones, simply forwards the item to the wrapped function, so
        // the kind value never changes behaviour.
        switch (this.kind) {
            case 0:
                this.function.invoke(obj);
                return;
            case 1:
                this.function.invoke(obj);
                return;
            case 2:
                this.function.invoke(obj);
                return;
            default:
                this.function.invoke(obj);
                return;
        }
    }
}
