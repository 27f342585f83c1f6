package com.zensavo.modapplianceselection.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the appliance detail list view; only the root layout is exposed.
 */
public final class ViewApplianceSelectionV3ApplianceDetailListBinding
        implements ViewBinding {
    @NonNull 
    public final ConstraintLayout root;

    public ViewApplianceSelectionV3ApplianceDetailListBinding(@NonNull ConstraintLayout root,
            @NonNull RecyclerView rvApplianceArgumentList) {
        this.root = root;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return root;
    }

}
