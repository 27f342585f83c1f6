/*
 * Handles dialog button clicks for the orchestrator fragment, choosing the reaction by kind: kind
 * 0 finishes the hosting activity, and any other kind calls start on the fragment's presenter.
 */
package com.zensavo.modapplianceselection.ui.screens.selectionv3.orchestrator;

import android.app.Activity;
import android.content.DialogInterface;

public final class OrchestratorDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final ApplianceSelectionV3OrchestratorFragment fragment;

    public OrchestratorDialogClickListener(ApplianceSelectionV3OrchestratorFragment applianceSelectionV3OrchestratorFragment, int kind) {
        this.kind = kind;
        this.fragment = applianceSelectionV3OrchestratorFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (kind) {
            case 0:
                {
                    Activity activity = this.fragment.getActivity();
                    // A fragment that is not attached has no activity, in which case the click
                    // does nothing.
                    if (activity != null) {
                        activity.finish();
                    }
                    return;
                }
            default:
                ((ApplianceSelectionV3OrchestratorContract.Presenter) this.fragment.getPresenter()).start();
                return;
        }
    }
}
