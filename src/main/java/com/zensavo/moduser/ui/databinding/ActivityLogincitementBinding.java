package com.zensavo.moduser.ui.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the login activity; the root is a RelativeLayout that also holds the toolbar.
 */
public final class ActivityLogincitementBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final Toolbar toolbar;

    public ActivityLogincitementBinding(RelativeLayout relativeLayout, Toolbar toolbar2) {
        rootView = relativeLayout;
        toolbar = toolbar2;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
