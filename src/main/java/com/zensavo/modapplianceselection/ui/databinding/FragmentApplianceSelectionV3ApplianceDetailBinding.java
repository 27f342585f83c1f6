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
 * Binding of the V3 appliance detail: the appliance tile, its information list and the delete
 * button.
 */
public final class FragmentApplianceSelectionV3ApplianceDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ComposeView cvNameEdition;

    @NonNull
    public final ApplianceSelectionV3ApplianceDetailListView vInformation;

    @NonNull
    public final AppCompatButton btDelete;

    private FragmentApplianceSelectionV3ApplianceDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull ComposeView cvNameEdition, @NonNull ApplianceSelectionV3ApplianceDetailListView vInformation,
            @NonNull AppCompatButton btDelete) {
        this.rootView = rootView;
        this.cvNameEdition = cvNameEdition;
        this.vInformation = vInformation;
        this.btDelete = btDelete;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentApplianceSelectionV3ApplianceDetailBinding bind(@NonNull View rootView) {
        return new FragmentApplianceSelectionV3ApplianceDetailBinding((ConstraintLayout) rootView,
                rootView.findViewById(R.id.cvNameEdition), rootView.findViewById(R.id.vInformation),
                rootView.findViewById(R.id.btDelete));
    }
}
