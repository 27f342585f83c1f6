/*
 * Wraps one of four zero-argument actions on a MaintenanceFragment as a Kotlin Function0, with the
 * action chosen by kind at construction. Kind 0 supplies the Koin parameters used to create the
 * fragment's view model. Kinds 1 and 2, and every other value, send a fixed user intent to that
 * view model and return Unit.
 */
package com.zensavo.dralalor.maintenance;

import android.os.BaseBundle;

import com.zensavo.dralalor.maintenance.data.Maintenance;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolderKt;

public final class MaintenanceIntentDispatcher implements Function0 {
    public final int kind;
    /**
     * The fragment is held, not its view model. getViewModel is looked up on every call, so the
     * fragment must have one by the time kinds 1 and up run.
     */
    public final MaintenanceFragment fragment;

    public MaintenanceIntentDispatcher(MaintenanceFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    // Builds the view model parameters from the maintenance type name passed in the arguments
                    Maintenance.MaintenanceType.Companion companion = Maintenance.MaintenanceType.Companion;
                    BaseBundle arguments = fragment.getArguments();
                    // A missing arguments bundle and a missing key both give null, which is handed
                    // to fromName as is.
                    String typeName = arguments != null ? arguments.getString("argument_extra_maintenance_type_name") : null;
                    return ParametersHolderKt.parametersOf(companion.fromName(typeName));
                }
            case 1:
                fragment.getViewModel().onUserIntent(MaintenanceContract.MaintenanceUserIntent.StoreButtonClicked.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                fragment.getViewModel().onUserIntent(MaintenanceContract.MaintenanceUserIntent.DialogDismissed.INSTANCE);
                return Unit.INSTANCE;
            // Any kind other than 0, 1 or 2 reports that the snack bar was shown.
            default:
                fragment.getViewModel().onUserIntent(MaintenanceContract.MaintenanceUserIntent.SnackBarShowed.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
