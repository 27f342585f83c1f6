/*
 * Bundles the MaintenanceDetailFragment's zero-argument actions behind a single Function0, chosen
 * by kind. Kind 0 builds the Koin parameters for the view model from the maintenance type, which
 * the fragment arguments store as an index into the enum values. Kinds 1 to 6 send a ButtonClicked
 * intent: cleaned, replaced, buy, YouTube thumbnail, YouTube confirm and store confirm. Any other
 * kind reports the dialog as dismissed.
 */
package com.zensavo.dralalor.maintenance.detail;

import android.os.BaseBundle;

import com.zensavo.dralalor.maintenance.data.Maintenance;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolderKt;

public final class MaintenanceDetailActions implements Function0 {
    public final int kind;
    public final MaintenanceDetailFragment fragment;

    public MaintenanceDetailActions(MaintenanceDetailFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    // Builds the view model parameters from the maintenance type index passed in the arguments
                    Maintenance.MaintenanceType[] types = Maintenance.MaintenanceType.values();
                    BaseBundle arguments = fragment.getArguments();
                    // A missing bundle gives index 0, and so does a missing key, since getInt
                    // returns 0 when the key is absent. Both cases select the first declared type.
                    // A stored 1 selects the second type, and an index outside the enum's range
                    // throws ArrayIndexOutOfBoundsException.
                    return ParametersHolderKt.parametersOf(types[arguments != null
                            ? arguments.getInt("argument_maintenance_detail_type") : 0]);
                }
            // The fragment is held rather than its view model, and getViewModel is called again on
            // each invoke.
            case 1:
                fragment.getViewModel().onUserIntent(MaintenanceDetailContract.MaintenanceDetailUserIntent.ButtonClicked.AccessoryCleaned.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                fragment.getViewModel().onUserIntent(MaintenanceDetailContract.MaintenanceDetailUserIntent.ButtonClicked.AccessoryReplaced.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                fragment.getViewModel().onUserIntent(MaintenanceDetailContract.MaintenanceDetailUserIntent.ButtonClicked.BuyAccessory.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                fragment.getViewModel().onUserIntent(MaintenanceDetailContract.MaintenanceDetailUserIntent.ButtonClicked.YoutubeThumbnail.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                fragment.getViewModel().onUserIntent(MaintenanceDetailContract.MaintenanceDetailUserIntent.ButtonClicked.YoutubeRedirectionDialogConfirm.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                fragment.getViewModel().onUserIntent(MaintenanceDetailContract.MaintenanceDetailUserIntent.ButtonClicked.StoreRedirectionDialogConfirm.INSTANCE);
                return Unit.INSTANCE;
            // Every kind above 6, and any negative kind, falls through to this branch.
            default:
                fragment.getViewModel().onUserIntent(MaintenanceDetailContract.MaintenanceDetailUserIntent.DialogDismissed.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
