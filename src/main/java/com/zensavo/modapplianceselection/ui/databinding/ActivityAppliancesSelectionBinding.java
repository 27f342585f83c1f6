/*
 * Binds the activity_appliances_selection layout to typed fields. inflate expands the layout and
 * hands it to bind. bind casts the root to RelativeLayout and finds the toolbar by id, so it can
 * also wrap a view inflated elsewhere. The root must be a RelativeLayout, otherwise the cast
 * throws ClassCastException.
 */
package com.zensavo.modapplianceselection.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.zensavo.aspitefal.R;

public final class ActivityAppliancesSelectionBinding implements ViewBinding {
    @NonNull 
    public final RelativeLayout root;

    @NonNull 
    public final Toolbar toolbar;

    public ActivityAppliancesSelectionBinding(@NonNull RelativeLayout root,
            @NonNull Toolbar toolbar) {
        this.root = root;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static ActivityAppliancesSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent, so the root is attached to nothing and the caller decides where
        // it goes.
        return bind(inflater.inflate(R.layout.activity_appliances_selection, null, false));
    }

    @NonNull
    public static ActivityAppliancesSelectionBinding bind(@NonNull View rootView) {
        return new ActivityAppliancesSelectionBinding((RelativeLayout) rootView, rootView.findViewById(R.id.toolbar));
    }
}
