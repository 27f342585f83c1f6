package com.zensavo.moduser.ui.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

/**
 * View binding whose root is the given RelativeLayout.
 */
public final class ActivityRcuBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public ActivityRcuBinding(RelativeLayout relativeLayout) {
        rootView = relativeLayout;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
