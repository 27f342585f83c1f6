/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer so it can serve as a subscription
 * callback. The kind code only decides which concrete function type the stored callback is cast
 * to: kind 2 expects a ProductConnectionFunction and every other kind a ConfigurationEventHandler.
 */
package com.zensavo.modscheduling.ui.configuration;

import com.zensavo.modpairingiotoverwifi.ui.productconnection.ProductConnectionFunction;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class FunctionConsumer implements Consumer {
    public final int kind;

    public final Function1 callback;

    public FunctionConsumer(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    // Forwards each emitted value to the wrapped function
    @Override
    public final void accept(Object value) {
        // A callback whose type doesn't match its kind throws ClassCastException on the first
        // emission, not at construction, so the kind and callback must be paired correctly when
        // the consumer is created.
        switch (this.kind) {
            case 0:
                ((ConfigurationEventHandler) this.callback).invoke(value);
                return;
            case 1:
                ((ConfigurationEventHandler) this.callback).invoke(value);
                return;
            case 2:
                ((ProductConnectionFunction) this.callback).invoke(value);
                return;
            case 3:
                ((ConfigurationEventHandler) this.callback).invoke(value);
                return;
            case 4:
                ((ConfigurationEventHandler) this.callback).invoke(value);
                return;
            default:
                ((ConfigurationEventHandler) this.callback).invoke(value);
        }
    }
}
