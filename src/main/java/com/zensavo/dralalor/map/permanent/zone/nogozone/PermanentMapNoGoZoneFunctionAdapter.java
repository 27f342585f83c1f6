/*
 * Provides three deferred results for the no-go zone fragment, chosen by the constructor's
 * variant. 0 reads the selected zone id from the fragment arguments, 1 hands the fragment's
 * resolved zoneId value to ParametersHolderKt.a, and any other value sends the delete-confirmation
 * intent and returns Unit.
 */
package com.zensavo.dralalor.map.permanent.zone.nogozone;

import android.os.BaseBundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolderKt;

public final class PermanentMapNoGoZoneFunctionAdapter implements Function0 {
    public final int variant;
    public final PermanentMapNoGoZoneFragment fragment;

    public PermanentMapNoGoZoneFunctionAdapter(PermanentMapNoGoZoneFragment permanentMapNoGoZoneFragment, int variant) {
        this.variant = variant;
        this.fragment = permanentMapNoGoZoneFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                BaseBundle arguments = this.fragment.getArguments();
                // Yields -1 when the fragment has no arguments bundle, while a bundle without the
                // key gives getInt's default of 0.
                return Integer.valueOf(arguments != null ? arguments.getInt("argument_selected_zone_id") : -1);
            case 1:
                return ParametersHolderKt.a(((Number) this.fragment.zoneId.getValue()).intValue());
            default:
                this.fragment.getViewModel().processIntent(PermanentMapNoGoZoneContract.PermanentMapNoGoZoneUserIntent.DeleteZoneConfirmationClicked.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
