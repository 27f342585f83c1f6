/*
 * Closes the detail screen from a dialog button by asking the fragment's hosting activity to
 * handle back, as if the user pressed back.
 */
package com.zensavo.modapplianceselection.ui.screens.selectionv3.detail;

import android.content.DialogInterface;

import androidx.activity.ComponentActivity;

public final class DetailBackClickListener implements DialogInterface.OnClickListener {
    public final ApplianceSelectionV3ApplianceDetailFragment fragment;

    public DetailBackClickListener(ApplianceSelectionV3ApplianceDetailFragment applianceSelectionV3ApplianceDetailFragment) {
        this.fragment = applianceSelectionV3ApplianceDetailFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        ComponentActivity activity = this.fragment.getActivity();
        // getActivity returns null when the fragment is not attached, and the click then does
        // nothing.
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
