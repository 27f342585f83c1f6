package com.zensavo.modapplianceselection.ui.screens.selectionv3.detail;

import android.view.View;

/**
 * Forwards the delete button click to the presenter with no further logic.
 */
public final class DetailButtonClickListener implements View.OnClickListener {
    public final ApplianceSelectionV3ApplianceDetailFragment fragment;

    public DetailButtonClickListener(ApplianceSelectionV3ApplianceDetailFragment applianceSelectionV3ApplianceDetailFragment) {
        this.fragment = applianceSelectionV3ApplianceDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.getPresenter().onDeleteClicked();
    }
}
