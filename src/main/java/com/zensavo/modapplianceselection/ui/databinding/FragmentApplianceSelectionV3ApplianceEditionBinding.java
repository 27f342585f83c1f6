package com.zensavo.modapplianceselection.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zensavo.aspitefal.R;
import com.zensavo.modapplianceselection.ui.screens.selectionv3.view.detaillist.ApplianceSelectionV3ApplianceDetailListView;

/**
 * View binding for the V3 appliance edition screen's layout.
 */
public final class FragmentApplianceSelectionV3ApplianceEditionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clContainer;

    @NonNull
    public final ComposeView cvNameEdition;

    @NonNull
    public final ApplianceSelectionV3ApplianceDetailListView vInformation;

    @NonNull
    public final AppCompatButton btContinue;

    @NonNull
    public final AppCompatButton btDelete;

    private FragmentApplianceSelectionV3ApplianceEditionBinding(@NonNull ConstraintLayout rootView,
            @NonNull ComposeView cvNameEdition, @NonNull ApplianceSelectionV3ApplianceDetailListView vInformation,
            @NonNull AppCompatButton btContinue, @NonNull AppCompatButton btDelete) {
        this.rootView = rootView;
        this.clContainer = rootView;
        this.cvNameEdition = cvNameEdition;
        this.vInformation = vInformation;
        this.btContinue = btContinue;
        this.btDelete = btDelete;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentApplianceSelectionV3ApplianceEditionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.cvNameEdition;
            ComposeView cvNameEdition = rootView.findViewById(id);
            if (cvNameEdition == null) {
                break missingId;
            }
            id = R.id.vInformation;
            ApplianceSelectionV3ApplianceDetailListView vInformation = rootView.findViewById(id);
            if (vInformation == null) {
                break missingId;
            }
            id = R.id.btContinue;
            AppCompatButton btContinue = rootView.findViewById(id);
            if (btContinue == null) {
                break missingId;
            }
            id = R.id.btDelete;
            AppCompatButton btDelete = rootView.findViewById(id);
            if (btDelete == null) {
                break missingId;
            }
            return new FragmentApplianceSelectionV3ApplianceEditionBinding((ConstraintLayout) rootView,
                    cvNameEdition, vInformation, btContinue, btDelete);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
