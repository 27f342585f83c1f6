/*
 * Rx Consumer that forwards each emitted value to a stored Kotlin callback. The callback must be a
 * DetailResultHandler, since every branch casts it to that type before calling invoke; any other
 * Function1 throws ClassCastException on the first value.
 */
package com.zensavo.modapplianceselection.ui.screens.selectionv3.detail;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class DetailResultConsumer implements Consumer {
    public final int kind;
    public final Function1 callback;

    public DetailResultConsumer(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void accept(Object value) {
        // All six branches, kinds 0 to 4 and the default, make the same call, so kind does not
        // change what happens to a value.
        switch (kind) {
            case 0:
                ((DetailResultHandler) this.callback).invoke(value);
                return;
            case 1:
                ((DetailResultHandler) this.callback).invoke(value);
                return;
            case 2:
                ((DetailResultHandler) this.callback).invoke(value);
                return;
            case 3:
                ((DetailResultHandler) this.callback).invoke(value);
                return;
            case 4:
                ((DetailResultHandler) this.callback).invoke(value);
                return;
            default:
                ((DetailResultHandler) this.callback).invoke(value);
                return;
        }
    }
}
