/*
 * Zero-argument callback bound to a cleaning-zone fragment; its result depends on kind, which is
 * fixed at construction.
 */
package com.zensavo.dralalor.map.permanent.zone.cleaningzone;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolderKt;

public final class CleaningZoneFunction implements Function0 {
    public final int kind;
    public final PermanentMapCleaningZoneFragment fragment;

    public CleaningZoneFunction(PermanentMapCleaningZoneFragment permanentMapCleaningZoneFragment, int kind) {
        this.kind = kind;
        this.fragment = permanentMapCleaningZoneFragment;
    }

    @Override
    public final Object invoke() {
        // Kind 0 sends DeleteZoneConfirmed to the fragment's view model and returns Unit; any
        // other kind returns ParametersHolderKt.a applied to the fragment's mapId.
        switch (this.kind) {
            case 0:
                this.fragment.getViewModel().handleUserIntent(PermanentMapCleaningZoneContract.PermanentMapCleaningZoneUserIntent.DeleteZoneConfirmed.INSTANCE);
                return Unit.INSTANCE;
            default:
                return ParametersHolderKt.a(this.fragment.mapId);
        }
    }
}
