/*
 * Function0 that reports the end of an edit to the detail view, passing the presenter's source
 * field to onEditionCompleted and returning Unit. The kind field selects a branch, but both
 * branches make this same call, so kind does not change the outcome.
 */
package com.zensavo.modapplianceselection.ui.screens.selectionv3.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DetailPresenterAction implements Function0 {
    public final int kind;
    public final ApplianceSelectionV3ApplianceDetailPresenter presenter;

    public DetailPresenterAction(ApplianceSelectionV3ApplianceDetailPresenter applianceSelectionV3ApplianceDetailPresenter, int kind) {
        this.kind = kind;
        this.presenter = applianceSelectionV3ApplianceDetailPresenter;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                this.presenter.getView().onEditionCompleted(this.presenter.source);
                return Unit.INSTANCE;
            default:
                this.presenter.getView().onEditionCompleted(this.presenter.source);
                return Unit.INSTANCE;
        }
    }
}
