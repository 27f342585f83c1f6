/*
 * Binds the activity_selection_v3_detail layout. In one call, inflate expands it with no parent,
 * casts the root to RelativeLayout and looks up the toolbar by id. getRoot then returns that root.
 */
package com.zensavo.modapplianceselection.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.zensavo.aspitefal.R;

public final class ActivitySelectionV3DetailBinding implements ViewBinding {
    @NonNull 
    public final RelativeLayout root;

    @NonNull 
    public final Toolbar toolbar;

    public ActivitySelectionV3DetailBinding(@NonNull RelativeLayout root,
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
    public static ActivitySelectionV3DetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root is attached to nothing, so its placement is up to the
        // caller.
        View root = inflater.inflate(R.layout.activity_selection_v3_detail, null, false);
        return new ActivitySelectionV3DetailBinding((RelativeLayout) root, root.findViewById(R.id.toolbar));
    }

}
