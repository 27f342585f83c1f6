package com.zensavo.modapplianceselection.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zensavo.aspitefal.R;

/**
 * View binding of the V3 category screen (fragment_appliance_selection_v3_category).
 */
public final class FragmentApplianceSelectionV3CategoryBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final NestedScrollView nsvContent;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvInstruction;
    @NonNull
    public final RecyclerView rvChoices;
    @NonNull
    public final TextView tvASV3ProductNotFound;

    private FragmentApplianceSelectionV3CategoryBinding(@NonNull View rootView, @NonNull NestedScrollView nsvContent,
            @NonNull TextView tvTitle, @NonNull TextView tvInstruction, @NonNull RecyclerView rvChoices,
            @NonNull TextView tvASV3ProductNotFound) {
        this.rootView = rootView;
        this.nsvContent = nsvContent;
        this.tvTitle = tvTitle;
        this.tvInstruction = tvInstruction;
        this.rvChoices = rvChoices;
        this.tvASV3ProductNotFound = tvASV3ProductNotFound;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentApplianceSelectionV3CategoryBinding bind(@NonNull View rootView) {
        return new FragmentApplianceSelectionV3CategoryBinding(rootView,
                rootView.findViewById(R.id.nsvContent), rootView.findViewById(R.id.tvTitle),
                rootView.findViewById(R.id.tvInstruction), rootView.findViewById(R.id.rvChoices),
                rootView.findViewById(R.id.tvASV3ProductNotFound));
    }
}
