package com.zensavo.modapplianceselection.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zensavo.modapplianceselection.ui.screens.appliancedetail.view.FirmwareUpdateView;

/**
 * Binding for the appliance detail information subview; it exposes the root and the firmware
 * update view.
 */
public final class SubviewApplianceDetailInformationBinding implements ViewBinding {
    @NonNull 
    public final ConstraintLayout root;

    @NonNull 
    public final FirmwareUpdateView firmwareUpdateView;

    public SubviewApplianceDetailInformationBinding(@NonNull ConstraintLayout root,
            @NonNull RecyclerView recyclerView, @NonNull FirmwareUpdateView firmwareUpdateView) {
        this.root = root;
        this.firmwareUpdateView = firmwareUpdateView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return root;
    }

}
