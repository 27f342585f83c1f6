/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer, calling it with each value and
 * discarding its result.
 */
package com.zensavo.dralalor.iot.tuya.multimap.data.subdatasource;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

// Forwards each received value to the wrapped function.
public final class SubDataSourceConsumer implements Consumer {
    /**
     * Stored but has no effect on behavior: every case, including default, makes the same call.
     */
    public final int id;
    public final Function1 function1;

    public SubDataSourceConsumer(int id, Function1 function1) {
        this.id = id;
        this.function1 = function1;
    }

    @Override
    public final void accept(Object value) {
        // Ids 0 to 13 and any other id all reach the same invoke and return, so negative or large
        // ids are accepted.
        switch (this.id) {
            // Exceptions thrown by the function propagate out of accept to the caller.
            case 0: function1.invoke(value);return;
            case 1: function1.invoke(value);return;
            case 2: function1.invoke(value);return;
            case 3: function1.invoke(value);return;
            case 4: function1.invoke(value);return;
            case 5: function1.invoke(value);return;
            case 6: function1.invoke(value);return;
            case 7: function1.invoke(value);return;
            case 8: function1.invoke(value);return;
            case 9: function1.invoke(value);return;
            case 10: function1.invoke(value);return;
            case 11: function1.invoke(value);return;
            case 12: function1.invoke(value);return;
            case 13: function1.invoke(value);return;
            default: function1.invoke(value);return;
        }
    }
}
