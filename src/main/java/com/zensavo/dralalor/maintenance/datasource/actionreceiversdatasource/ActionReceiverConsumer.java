package com.zensavo.dralalor.maintenance.datasource.actionreceiversdatasource;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a Function1 to an RxJava Consumer. Every kind forwards value unchanged to the same
 * handler.
 */
public final class ActionReceiverConsumer implements Consumer {
    public final int kind;
    public final Function1 handler;

    public ActionReceiverConsumer(int kind, Function1 handler) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 0:
                handler.invoke(value);
                return;
            case 1:
                handler.invoke(value);
                return;
            default:
                handler.invoke(value);
                return;
        }
    }
}
