/*
 * Binds a small ConstraintLayout layout holding a single text view, tvAppliance. inflate loads
 * view_appliance_selection_v3_accessibility_appliance and forwards the root to bind. bind checks
 * the one required child and wraps both views in a holder whose fields are final.
 */
package com.zensavo.modapplianceselection.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zensavo.aspitefal.R;

public final class ViewApplianceSelectionV3AccessibilityApplianceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView tvAppliance;

    private ViewApplianceSelectionV3AccessibilityApplianceBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView tvAppliance) {
        this.rootView = rootView;
        this.tvAppliance = tvAppliance;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewApplianceSelectionV3AccessibilityApplianceBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Produces a detached view with no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewApplianceSelectionV3AccessibilityApplianceBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment happens through addView after inflation, so bind always receives the layout
        // root; with attachToParent true the parent must not be null.
        View root = inflater.inflate(R.layout.view_appliance_selection_v3_accessibility_appliance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewApplianceSelectionV3AccessibilityApplianceBinding bind(@NonNull View rootView) {
        int id = R.id.tvAppliance;
        // findViewById searches the root and all its descendants, so tvAppliance may sit at any
        // depth in the layout.
        AppCompatTextView tvAppliance = rootView.findViewById(id);
        if (tvAppliance == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Throws ClassCastException if the root view is not a ConstraintLayout.
        return new ViewApplianceSelectionV3AccessibilityApplianceBinding((ConstraintLayout) rootView, tvAppliance);
    }
}
