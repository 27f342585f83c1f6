/*
 * Adapts a Kotlin one-argument function to RxJava's Consumer interface. kind is fixed at
 * construction, so a given instance always takes the same branch of accept. For kind 28 the value
 * is not passed to handler directly; instead handler and value both go to
 * SelectWifiViewModel.acceptValue. Every other kind, including negative values and values above
 * 28, calls handler.invoke(value) and ignores its Unit result.
 */
package com.zensavo.modiotseb.pairing.ble.deviceapi;

import com.zensavo.modpairingiotoverwifi.ui.selectwifi.SelectWifiViewModel;

import io.reactivex.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Consumer whose behavior is picked by kind; every index but 28 forwards the value to
 * handler unchanged.
 */
public final class DeviceApiConsumer implements Consumer {
    /**
     * Any int is accepted. Values outside 0 to 28 take the default branch, which behaves like
     * cases 0 to 27.
     */
    public final int kind;

    /**
     * Must also be an IndexedPredicate when kind is 28, or the cast in accept throws
     * ClassCastException.
     */
    public final Function1 handler;

    /**
     * Neither argument is checked here. A null handler is stored as is and only shows up when
     * accept runs.
     */
    public DeviceApiConsumer(int kind, Function1 handler) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final void accept(Object value) {
        // Example: kind 5 and kind -1 both reach handler.invoke(value). Only kind 28 changes the
        // route. Any exception thrown by handler propagates to the caller of accept, so the RxJava
        // stream receives it.
        switch (this.kind) {
            case 0:
                ((Function1<java.lang.Object, Unit>) this.handler).invoke(value);
                return;
            case 1:
                ((Function1<java.lang.Object, Unit>) this.handler).invoke(value);
                return;
            case 2:
                ((Function1<java.lang.Object, Unit>) this.handler).invoke(value);
                return;
            case 3:
                ((Function1<java.lang.Object, Unit>) this.handler).invoke(value);
                return;
            case 4:
                ((Function1<java.lang.Object, Unit>) this.handler).invoke(value);
                return;
            case 5:
                ((Function1<java.lang.Object, Unit>) this.handler).invoke(value);
                return;
            case 6:
                ((Function1<java.lang.Object, Unit>) this.handler).invoke(value);
                return;
            case 7:
                ((Function1<java.lang.Object, Unit>) this.handler).invoke(value);
                return;
            case 8:
                ((Function1<java.lang.Object, Unit>) this.handler).invoke(value);
                return;
            case 9:
                ((Function1<java.lang.Object, Unit>) this.handler).invoke(value);
                return;
            case 10:
                ((Function1<java.lang.Object, Unit>) this.handler).invoke(value);
                return;
            case 11:
                ((Function1<java.lang.Object, Unit>) this.handler).invoke(value);
                return;
            case 12:
                ((Function1<java.lang.Object, Unit>) this.handler).invoke(value);
                return;
            case 13:
                ((Function1<java.lang.Object, Unit>) this.handler).invoke(value);
                return;
            case 14:
                ((Function1<java.lang.Object, Unit>) this.handler).invoke(value);
                return;
            case 15:
                ((Function1<java.lang.Object, Unit>) this.handler).invoke(value);
                return;
            case 16:
                ((Function1<java.lang.Object, Unit>) this.handler).invoke(value);
                return;
            case 17:
                ((Function1<java.lang.Object, Unit>) this.handler).invoke(value);
                return;
            case 18:
                ((Function1<java.lang.Object, Unit>) this.handler).invoke(value);
                return;
            case 19:
                ((Function1<java.lang.Object, Unit>) this.handler).invoke(value);
                return;
            case 20:
                ((Function1<java.lang.Object, Unit>) this.handler).invoke(value);
                return;
            case 21:
                ((Function1<java.lang.Object, Unit>) this.handler).invoke(value);
                return;
            case 22:
                ((Function1<java.lang.Object, Unit>) this.handler).invoke(value);
                return;
            case 23:
                ((Function1<java.lang.Object, Unit>) this.handler).invoke(value);
                return;
            case 24:
                ((Function1<java.lang.Object, Unit>) this.handler).invoke(value);
                return;
            case 25:
                ((Function1<java.lang.Object, Unit>) this.handler).invoke(value);
                return;
            case 26:
                ((Function1<java.lang.Object, Unit>) this.handler).invoke(value);
                return;
            case 27:
                ((Function1<java.lang.Object, Unit>) this.handler).invoke(value);
                return;
            case 28:
                // What happens to value on this path is decided by acceptValue, not by this class.
                // handler is handed over as the IndexedPredicate it must be.
                SelectWifiViewModel.acceptValue((IndexedPredicate) this.handler, value);
                return;
            default:
                ((Function1<java.lang.Object, Unit>) this.handler).invoke(value);
        }
    }
}
