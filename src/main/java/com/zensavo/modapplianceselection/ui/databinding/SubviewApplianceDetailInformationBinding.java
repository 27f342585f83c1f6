/*
 * Binds the subview_appliance_detail_information layout. inflate expands it against the given
 * parent and adds it there only when asked. It then casts the root to ConstraintLayout and
 * resolves the data list and the firmware update view by id into the constructor.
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

import com.zensavo.modapplianceselection.ui.screens.appliancedetail.view.FirmwareUpdateView;

public final class SubviewApplianceDetailInformationBinding implements ViewBinding {
    @NonNull 
    public final ConstraintLayout root;

    @NonNull 
    public final FirmwareUpdateView firmwareUpdateView;

    @NonNull
    public final RecyclerView dataList;

    public SubviewApplianceDetailInformationBinding(@NonNull ConstraintLayout root,
            @NonNull RecyclerView recyclerView, @NonNull FirmwareUpdateView firmwareUpdateView) {
        this.root = root;
        this.firmwareUpdateView = firmwareUpdateView;
        this.dataList = recyclerView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static SubviewApplianceDetailInformationBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed with attach false so the inflater can build layout params from it,
        // while the flag alone decides attachment. When attachToParent is true the parent must be
        // non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.subview_appliance_detail_information, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Arguments follow the constructor order (list before firmware view), not the field order.
        // findViewById takes its type from each parameter, so swapped ids would compile and then
        // throw ClassCastException at run time.
        return new SubviewApplianceDetailInformationBinding((ConstraintLayout) root,
                root.findViewById(R.id.dataList), root.findViewById(R.id.firmwareUpdateView));
    }

}
