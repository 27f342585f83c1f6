/*
 * Holds the image view of one appliance item layout whose root is a ConstraintLayout. Instances
 * are created either by inflate, which loads the layout and calls bind, or by bind applied to an
 * existing view. Either way, ivAppliance is checked non-null before the holder is built.
 */
package com.zensavo.modapplianceselection.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zensavo.aspitefal.R;

public final class ViewApplianceSelectionV3ApplianceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivAppliance;

    private ViewApplianceSelectionV3ApplianceBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivAppliance) {
        this.rootView = rootView;
        this.ivAppliance = ivAppliance;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewApplianceSelectionV3ApplianceBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the returned root is unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewApplianceSelectionV3ApplianceBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is added to parent only after inflation so bind sees the layout root; a null
        // parent with attachToParent true fails in addView.
        View root = inflater.inflate(R.layout.view_appliance_selection_v3_appliance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewApplianceSelectionV3ApplianceBinding bind(@NonNull View rootView) {
        int id = R.id.ivAppliance;
        AppCompatImageView ivAppliance = rootView.findViewById(id);
        // getResourceName resolves the id for the message, so the error names ivAppliance instead
        // of showing a number.
        if (ivAppliance == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
        return new ViewApplianceSelectionV3ApplianceBinding((ConstraintLayout) rootView, ivAppliance);
    }
}
