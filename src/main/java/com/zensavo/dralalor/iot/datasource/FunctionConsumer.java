/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer; the function's return value is
 * discarded.
 */
package com.zensavo.dralalor.iot.datasource;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

// Forwards each received value to the wrapped function; id selects the expected function type.
public final class FunctionConsumer implements Consumer {
    public final int id;
    public final Function1 function;

    public FunctionConsumer(int id, Function1 function) {
        this.id = id;
        this.function = function;
    }

    @Override
    public final void accept(Object value) {
        // Id 0 casts to StatedDataPointMapper and any other id to CleanedAreaDataPointMapper, so a
        // function of the other type throws ClassCastException.
        switch (this.id) {
            case 0:
                ((StatedDataPointMapper) this.function).invoke(value);
                return;
            default:
                ((CleanedAreaDataPointMapper) this.function).invoke(value);
                return;
        }
    }
}
