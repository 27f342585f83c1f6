/*
 * Binds the view_appliance_selection_v3_appliance_detail_list layout, whose ConstraintLayout root
 * holds the RecyclerView rvInformation. inflate expands it against the parent, attaches it only
 * when asked, and delegates to bind. bind is the step that checks the child: if rvInformation is
 * absent, construction stops with a NullPointerException naming the id.
 */
package com.zensavo.modapplianceselection.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zensavo.aspitefal.R;

public final class ViewApplianceSelectionV3ApplianceDetailListBinding
        implements ViewBinding {
    @NonNull 
    public final ConstraintLayout root;

    @NonNull
    public final RecyclerView rvInformation;

    public ViewApplianceSelectionV3ApplianceDetailListBinding(@NonNull ConstraintLayout root,
            @NonNull RecyclerView rvApplianceArgumentList) {
        this.root = root;
        this.rvInformation = rvApplianceArgumentList;
    }

    @NonNull
    public static ViewApplianceSelectionV3ApplianceDetailListBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params here. With attachToParent true it must be
        // non-null, since addView is then called on it.
        View root = inflater.inflate(R.layout.view_appliance_selection_v3_appliance_detail_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewApplianceSelectionV3ApplianceDetailListBinding bind(@NonNull View rootView) {
        RecyclerView rvInformation = rootView.findViewById(R.id.rvInformation);
        if (rvInformation == null) {
            // The message ends with the full resource name of the id, looked up through the root
            // view's resources.
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.rvInformation)));
        }
        return new ViewApplianceSelectionV3ApplianceDetailListBinding((ConstraintLayout) rootView, rvInformation);
    }

    @NonNull
    @Override
    public final View getRoot() {
        return root;
    }

}
