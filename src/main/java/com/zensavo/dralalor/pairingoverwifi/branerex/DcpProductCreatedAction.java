/*
 * RxJava Action that hands one fixed message about the created product to Timber.Forest.d; it
 * keeps no state.
 */
package com.zensavo.dralalor.pairingoverwifi.branerex;

import io.reactivex.functions.Action;

import timber.log.Timber;

public final class DcpProductCreatedAction implements Action {
    @Override
    public final void run() {
        Timber.Forest.d("Branerex # Pairing ApplianceConnection # Create DCP Product DONE");
    }
}
