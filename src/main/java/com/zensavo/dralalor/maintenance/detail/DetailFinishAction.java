/*
 * An RxJava Action that tells the detail view model to publish a finish event. Kind 0 reports the
 * accessory as cleaned, and any other kind reports it as replaced.
 */
package com.zensavo.dralalor.maintenance.detail;

import io.reactivex.functions.Action;

public final class DetailFinishAction implements Action {
    public final int kind;
    public final MaintenanceDetailViewModel viewModel;

    public DetailFinishAction(MaintenanceDetailViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                viewModel.publishEvent(MaintenanceDetailContract.MaintenanceDetailEvent.FinishWithAccessoryCleanedResult.INSTANCE);
                return;
            // Any kind other than 0, not only 1, publishes the replaced result.
            default:
                viewModel.publishEvent(MaintenanceDetailContract.MaintenanceDetailEvent.FinishWithAccessoryReplacedResult.INSTANCE);
                return;
        }
    }
}
