/*
 * Turns a one-argument tab callback into a zero-argument click action. Kind 0 selects the cleaning
 * tab and any other kind selects the replacement tab, with Unit returned in both cases.
 */
package com.zensavo.dralalor.maintenance.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DetailTabSelector implements Function0 {
    public final int kind;
    public final Function1 callback;

    public DetailTabSelector(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                callback.invoke(MaintenanceDetailContract.MaintenanceDetailTabType.CLEANING);
                return Unit.INSTANCE;
            // Any kind other than 0 selects REPLACEMENT.
            default:
                callback.invoke(MaintenanceDetailContract.MaintenanceDetailTabType.REPLACEMENT);
                return Unit.INSTANCE;
        }
    }
}
