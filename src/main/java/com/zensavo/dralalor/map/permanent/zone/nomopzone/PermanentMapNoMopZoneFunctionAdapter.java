package com.zensavo.dralalor.map.permanent.zone.nomopzone;

import android.os.BaseBundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolderKt;

public final class PermanentMapNoMopZoneFunctionAdapter implements Function0 {
    public final int variant;
    public final PermanentMapNoMopZoneFragment fragment;

    public PermanentMapNoMopZoneFunctionAdapter(PermanentMapNoMopZoneFragment permanentMapNoMopZoneFragment, int variant) {
        this.variant = variant;
        this.fragment = permanentMapNoMopZoneFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                BaseBundle arguments = this.fragment.getArguments();
                // The result is -1 only when getArguments() is null. A bundle that lacks the key
                // gives 0 instead.
                return Integer.valueOf(arguments != null ? arguments.getInt("argument_selected_zone_id") : -1);
            case 1:
                return ParametersHolderKt.a(((Number) this.fragment.zoneId.getValue()).intValue());
            default:
                this.fragment.getViewModel().processIntent(PermanentMapNoMopZoneContract.PermanentMapNoMopZoneUserIntent.DeleteZoneConfirmationClicked.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
