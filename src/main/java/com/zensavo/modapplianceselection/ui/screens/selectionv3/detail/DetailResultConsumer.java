package com.zensavo.modapplianceselection.ui.screens.selectionv3.detail;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * Rx consumer that passes each emitted item to the callback. Every kind takes the same path, so
 * kind has no effect on the result.
 */
public final class DetailResultConsumer implements Consumer {
    public final int kind;
    public final Function1 callback;

    public DetailResultConsumer(int i, Function1 function1) {
        this.kind = i;
        this.callback = function1;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                ((DetailResultHandler) this.callback).invoke(obj);
                return;
            case 1:
                ((DetailResultHandler) this.callback).invoke(obj);
                return;
            case 2:
                ((DetailResultHandler) this.callback).invoke(obj);
                return;
            case 3:
                ((DetailResultHandler) this.callback).invoke(obj);
                return;
            case 4:
                ((DetailResultHandler) this.callback).invoke(obj);
                return;
            default:
                ((DetailResultHandler) this.callback).invoke(obj);
                return;
        }
    }
}
