package com.zensavo.modapplianceselection.ui.screens.ownedappliance;

import android.view.View;

/**
 * One listener class for two buttons on the owned appliance screen, picked by caseId.
 */
public final class OwnedApplianceClickListener implements View.OnClickListener {
    // Selects which of the shared click handlers runs in onClick()
    public final int caseId;
    public final OwnedApplianceFragment fragment;

    public OwnedApplianceClickListener(OwnedApplianceFragment ownedApplianceFragment, int caseId) {
        this.caseId = caseId;
        this.fragment = ownedApplianceFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0:
                // The empty state's tile: the user takes the default appliances
                this.fragment.getPresenter().selectDefaultAppliances();
                return;
            default:
                // Any caseId other than 0 is the finish button, handing back the owned appliances
                this.fragment.getPresenter().finish(this.fragment.getOwnedApplianceIds());
                return;
        }
    }
}
