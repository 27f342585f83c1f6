/*
 * View binding for the activity_logincitement layout: inflate builds the view tree and optionally
 * attaches it to a parent, and bind wraps the root RelativeLayout and its toolbar child in this
 * holder.
 */
package com.zensavo.moduser.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.zensavo.aspitefal.R;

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

    public static ActivityLogincitementBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityLogincitementBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and added by hand, so that bind receives the inflated
        // root itself rather than the parent. When attachToParent is true, parent must be non-null
        // or addView throws.
        View root = inflater.inflate(R.layout.activity_logincitement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityLogincitementBinding bind(View root) {
        // A root that is not a RelativeLayout fails the cast; if no view has the toolbar id,
        // findViewById returns null and the toolbar field is left null.
        return new ActivityLogincitementBinding((RelativeLayout) root, (Toolbar) root.findViewById(R.id.toolbar));
    }
}
