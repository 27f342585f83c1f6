/*
 * Rx Action that, when run, tells the detail presenter's view to show that the appliance was
 * updated; it fetches the view at run time, not at construction.
 */
package com.zensavo.modapplianceselection.ui.screens.selectionv3.detail;

import io.reactivex.functions.Action;

public final class DetailCompletionAction implements Action {
    public final ApplianceSelectionV3ApplianceDetailPresenter presenter;

    public DetailCompletionAction(ApplianceSelectionV3ApplianceDetailPresenter applianceSelectionV3ApplianceDetailPresenter) {
        this.presenter = applianceSelectionV3ApplianceDetailPresenter;
    }

    @Override
    public final void run() {
        this.presenter.getView().showApplianceUpdated();
    }
}
