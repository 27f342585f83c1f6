/*
 * No-argument callback that hands one fixed pairing-done message to Timber.Forest.d and returns
 * Unit; it keeps no state.
 */
package com.zensavo.dralalor.pairingoverwifi.branerex;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import timber.log.Timber;

public final class BranerexPairingDoneAction implements Function0 {
    @Override
    public final Object invoke() {
        Timber.Forest.d("Branerex # Pairing ApplianceConnection # Pairing DONE");
        return Unit.INSTANCE;
    }
}
