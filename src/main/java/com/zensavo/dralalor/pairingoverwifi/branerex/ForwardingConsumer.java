/*
 * Adapts a Kotlin Function1 to RxJava's Consumer so one class can serve many subscriptions. accept
 * casts the stored callback to the type its kind names, calls invoke with the value and discards
 * the result. The kind and callback are set once in the constructor and never change. Each case
 * returns right after its call, so exactly one callback runs per value.
 */
package com.zensavo.dralalor.pairingoverwifi.branerex;

import com.zensavo.dralalor.map.permanent.activity.LambdaDispatcher;
import com.zensavo.dralalor.settings.mop.MopSettingsMapper;
import com.zensavo.modapplianceselection.ui.screens.appliancedetail.view.ProductNameCallback;
import com.zensavo.modapplianceselection.ui.screens.selectionv3.applianceedition.ApplianceEditionStateMapper;
import com.zensavo.modapplianceselection.ui.screens.selectionv3.summary.SummaryResultMapperFunction;
import com.zensavo.moddatatracking.ui.ViewModelActionHandler;
import com.zensavo.modiotseb.pairing.applianceconnection.ApplianceConnectionErrorHandler;
import com.zensavo.modiotseb.pairing.ble.BleTaskHandler;
import com.zensavo.modiotseb.pairing.ble.PairingStatusHandler;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

// Rx consumer that hands each value to a callback; kind tells which callback type it wraps.
public final class ForwardingConsumer implements Consumer {
    /**
     * Must match the callback's runtime type: a mismatched pair passes the constructor but throws
     * ClassCastException on the first accept. Values from 29 up, and any negative value, take the
     * default branch.
     */
    public final int kind;
    /**
     * Shared by every branch; the value is passed on unchanged, null included, and whatever invoke
     * returns is dropped.
     */
    public final Function1 callback;

    public ForwardingConsumer(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void accept(Object value) {
        Function1 callback = this.callback;
        switch (kind) {
            // Kinds 0 and 2 through 5 all expect the same callback type and behave the same here;
            // the number only has to agree with how the instance was built.
            case 0:
                ((BranerexPairingErrorAction) callback).invoke(value);
                return;
            // Kind 1 is the only one using PairingProgressCallback, and kind 7 the only one using
            // PairingErrorCallback.
            case 1:
                ((PairingProgressCallback) callback).invoke(value);
                return;
            case 2:
                ((BranerexPairingErrorAction) callback).invoke(value);
                return;
            case 3:
                ((BranerexPairingErrorAction) callback).invoke(value);
                return;
            case 4:
                ((BranerexPairingErrorAction) callback).invoke(value);
                return;
            case 5:
                ((BranerexPairingErrorAction) callback).invoke(value);
                return;
            // Kind 6 wraps a WifiSsidErrorHandler, whose own kind decides whether the error goes
            // to Timber.e before its callback runs.
            case 6:
                ((WifiSsidErrorHandler) callback).invoke(value);
                return;
            case 7:
                ((PairingErrorCallback) callback).invoke(value);
                return;
            case 8:
                ((MopSettingsMapper) callback).invoke(value);
                return;
            case 9:
                ((ProductNameCallback) callback).invoke(value);
                return;
            case 10:
                ((ApplianceEditionStateMapper) callback).invoke(value);
                return;
            // Kinds 11 and 13 through 18 share SummaryResultMapperFunction, so any of them works
            // for such a callback.
            case 11:
                ((SummaryResultMapperFunction) callback).invoke(value);
                return;
            case 12:
                ((ViewModelActionHandler) callback).invoke(value);
                return;
            case 13:
                ((SummaryResultMapperFunction) callback).invoke(value);
                return;
            case 14:
                ((SummaryResultMapperFunction) callback).invoke(value);
                return;
            case 15:
                ((SummaryResultMapperFunction) callback).invoke(value);
                return;
            case 16:
                ((SummaryResultMapperFunction) callback).invoke(value);
                return;
            case 17:
                ((SummaryResultMapperFunction) callback).invoke(value);
                return;
            case 18:
                ((SummaryResultMapperFunction) callback).invoke(value);
                return;
            // Kinds 19, 20 and 22 share ApplianceConnectionErrorHandler, while kind 21, between
            // them, uses LambdaDispatcher.
            case 19:
                ((ApplianceConnectionErrorHandler) callback).invoke(value);
                return;
            case 20:
                ((ApplianceConnectionErrorHandler) callback).invoke(value);
                return;
            case 21:
                ((LambdaDispatcher) callback).invoke(value);
                return;
            case 22:
                ((ApplianceConnectionErrorHandler) callback).invoke(value);
                return;
            // Kinds 23 to 25 share BleTaskHandler.
            case 23:
                ((BleTaskHandler) callback).invoke(value);
                return;
            case 24:
                ((BleTaskHandler) callback).invoke(value);
                return;
            case 25:
                ((BleTaskHandler) callback).invoke(value);
                return;
            // From 26 on, every kind expects a PairingStatusHandler, as the default does, so 26 to
            // 28 behave the same as any larger number.
            case 26:
                ((PairingStatusHandler) callback).invoke(value);
                return;
            case 27:
                ((PairingStatusHandler) callback).invoke(value);
                return;
            case 28:
                ((PairingStatusHandler) callback).invoke(value);
                return;
            default:
                ((PairingStatusHandler) callback).invoke(value);
                return;
        }
    }
}
