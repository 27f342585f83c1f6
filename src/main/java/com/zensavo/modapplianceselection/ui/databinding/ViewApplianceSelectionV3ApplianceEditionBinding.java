/*
 * Binds the appliance edit layout: a ConstraintLayout holding a nickname input, an appliance image
 * and an instruction text. inflate loads view_appliance_selection_v3_appliance_edition and passes
 * its root to bind. bind resolves the three views in declaration order and builds the holder only
 * once all are found. A missing view aborts with a NullPointerException naming the first absent
 * id.
 */
package com.zensavo.modapplianceselection.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zensavo.aspitefal.R;

public final class ViewApplianceSelectionV3ApplianceEditionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatEditText etApplianceNickname;

    @NonNull
    public final AppCompatImageView ivAppliance;

    @NonNull
    public final AppCompatTextView tvEditionInstruction;

    /**
     * Private, so a holder exists only after bind has found all three views.
     */
    private ViewApplianceSelectionV3ApplianceEditionBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatEditText etApplianceNickname,
            @NonNull AppCompatImageView ivAppliance,
            @NonNull AppCompatTextView tvEditionInstruction) {
        this.rootView = rootView;
        this.etApplianceNickname = etApplianceNickname;
        this.ivAppliance = ivAppliance;
        this.tvEditionInstruction = tvEditionInstruction;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewApplianceSelectionV3ApplianceEditionBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Equivalent to inflating with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewApplianceSelectionV3ApplianceEditionBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching through addView afterwards, rather than through the inflater, keeps the layout
        // root as the value passed to bind.
        View root = inflater.inflate(R.layout.view_appliance_selection_v3_appliance_edition, parent, false);
        // parent must be non-null here, since addView is invoked on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewApplianceSelectionV3ApplianceEditionBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // If etApplianceNickname is present but ivAppliance is not, the second break fires with id
        // equal to R.id.ivAppliance, and tvEditionInstruction is never looked up.
        missingId: {
            id = R.id.etApplianceNickname;
            AppCompatEditText etApplianceNickname = rootView.findViewById(id);
            if (etApplianceNickname == null) {
                break missingId;
            }

            id = R.id.ivAppliance;
            AppCompatImageView ivAppliance = rootView.findViewById(id);
            if (ivAppliance == null) {
                break missingId;
            }

            id = R.id.tvEditionInstruction;
            AppCompatTextView tvEditionInstruction = rootView.findViewById(id);
            if (tvEditionInstruction == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the cast still requires a ConstraintLayout
            // root.
            return new ViewApplianceSelectionV3ApplianceEditionBinding((ConstraintLayout) rootView,
                    etApplianceNickname, ivAppliance, tvEditionInstruction);
        }
        // getResourceName converts the stored id into its resource name, so the message identifies
        // the missing view by name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
