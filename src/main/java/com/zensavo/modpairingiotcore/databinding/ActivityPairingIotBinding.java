package com.zensavo.modpairingiotcore.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

/**
 * View binding whose only view is the root RelativeLayout.
 */
public final class ActivityPairingIotBinding implements ViewBinding {

    public final RelativeLayout rootLayout;

    public ActivityPairingIotBinding(RelativeLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
