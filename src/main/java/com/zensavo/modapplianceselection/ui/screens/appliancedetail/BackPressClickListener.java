/*
 * Dialog click handler that forwards a back press to the activity of the stored fragment,
 * whichever button was clicked.
 */
package com.zensavo.modapplianceselection.ui.screens.appliancedetail;

import android.content.DialogInterface;

import androidx.activity.ComponentActivity;

public final class BackPressClickListener
implements DialogInterface.OnClickListener {
    public final ApplianceDetailFragment fragment;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        ComponentActivity componentActivity = this.fragment.getActivity();
        // When getActivity returns null the click does nothing.
        if (componentActivity != null) {
            componentActivity.onBackPressed();
        }
    }

    public BackPressClickListener(ApplianceDetailFragment applianceDetailFragment) {
        this.fragment = applianceDetailFragment;
    }
}
