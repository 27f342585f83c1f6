/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer, passing each value to it and
 * discarding its result.
 */
package com.zensavo.dralalor.iot.topics.core;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class TopicConsumer implements Consumer {
    public final int id;
    public final Function1 function;

    public TopicConsumer(int id, Function1 function) {
        this.id = id;
        this.function = function;
    }

    @Override
    public final void accept(Object value) {
        // Both branches make the same call, so id does not change the behavior.
        switch (this.id) {
            case 0:
                this.function.invoke(value);
                return;
            default:
                this.function.invoke(value);
                return;
        }
    }
}
