/*
 * Function1 that takes an error and runs a stored no-argument callback, returning Unit in every
 * case. Kind 0 first passes a prefixed message built from the error to Timber.e; every other kind
 * only runs the callback.
 */
package com.zensavo.dralalor.pairingoverwifi.branerex;

import com.zensavo.dralalor.LogMessages;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;

public final class WifiSsidErrorHandler implements Function1 {
    public final int kind;
    public final Function0<?> callback;

    public WifiSsidErrorHandler(Function0<?> deferredActionInvoker, int kind) {
        this.kind = kind;
        this.callback = deferredActionInvoker;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        // The cast comes before the switch, so a value that is not a Throwable throws
        // ClassCastException for every kind.
        Throwable error = (Throwable) value;
        switch (kind) {
            case 0:
                Timber.e(LogMessages.concat("PAIRING # Branerex # Error while getting Wifi SSIDs: ", error));
                this.callback.invoke();
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke();
                return Unit.INSTANCE;
            default:
                this.callback.invoke();
                return Unit.INSTANCE;
        }
    }
}
