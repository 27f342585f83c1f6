package com.zensavo.modapplianceselection.ui.screens.ownedappliance;

import android.view.View;

import kotlin.collections.CollectionsKt;

/**
 * One listener class for two buttons on the owned appliance screen, picked by caseId.
 */
public final class OwnedApplianceClickListener implements View.OnClickListener {
    // Selects which of the shared click handlers runs in onClick()
    public final int caseId;
    public final OwnedApplianceFragment fragment;

    public OwnedApplianceClickListener(OwnedApplianceFragment ownedApplianceFragment, int i) {
        this.caseId = i;
        this.fragment = ownedApplianceFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0:
                // Empties the shown list by giving the presenter an empty list, not by removing
                // items one by one.
                this.fragment.getPresenter().setItems(CollectionsKt.emptyList());
                return;
            default:
                // Any caseId other than 0 finishes the presenter reached through the fragment
                // callback's outer owner.
                this.fragment.callback.this$0.getPresenter().finish();
                return;
        }
    }
}
