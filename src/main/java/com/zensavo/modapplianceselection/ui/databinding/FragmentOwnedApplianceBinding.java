package com.zensavo.modapplianceselection.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zensavo.aspitefal.R;

/**
 * View binding of the owned appliances page (fragment_owned_appliance): the owned and the available appliance
 * lists, their containers, the discover tile, the finish button and the loader.
 */
public final class FragmentOwnedApplianceBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final View mainContentContainer;
    @NonNull
    public final TextView myAppliancesTitle;
    @NonNull
    public final View appliancesSelectedRootView;
    @NonNull
    public final RecyclerView appliancesSelectedRecyclerView;
    @NonNull
    public final View selectedProductsDivider;
    @NonNull
    public final View discoverModeView;
    @NonNull
    public final View addAppliancesContainer;
    @NonNull
    public final RecyclerView appliancesRecyclerView;
    @NonNull
    public final Button finishButton;
    @NonNull
    public final ProgressBar loader;

    private FragmentOwnedApplianceBinding(@NonNull RelativeLayout rootView, @NonNull View mainContentContainer,
            @NonNull TextView myAppliancesTitle, @NonNull View appliancesSelectedRootView,
            @NonNull RecyclerView appliancesSelectedRecyclerView, @NonNull View selectedProductsDivider,
            @NonNull View discoverModeView, @NonNull View addAppliancesContainer,
            @NonNull RecyclerView appliancesRecyclerView, @NonNull Button finishButton, @NonNull ProgressBar loader) {
        this.rootView = rootView;
        this.mainContentContainer = mainContentContainer;
        this.myAppliancesTitle = myAppliancesTitle;
        this.appliancesSelectedRootView = appliancesSelectedRootView;
        this.appliancesSelectedRecyclerView = appliancesSelectedRecyclerView;
        this.selectedProductsDivider = selectedProductsDivider;
        this.discoverModeView = discoverModeView;
        this.addAppliancesContainer = addAppliancesContainer;
        this.appliancesRecyclerView = appliancesRecyclerView;
        this.finishButton = finishButton;
        this.loader = loader;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOwnedApplianceBinding bind(@NonNull View rootView) {
        return new FragmentOwnedApplianceBinding((RelativeLayout) rootView,
                rootView.findViewById(R.id.mainContentContainer), rootView.findViewById(R.id.myAppliancesTitle),
                rootView.findViewById(R.id.appliancesSelectedRootView),
                rootView.findViewById(R.id.appliancesSelectedRecyclerView),
                rootView.findViewById(R.id.selectedProductsDivider), rootView.findViewById(R.id.discoverModeView),
                rootView.findViewById(R.id.addAppliancesContainer), rootView.findViewById(R.id.appliancesRecyclerView),
                rootView.findViewById(R.id.finishButton), rootView.findViewById(R.id.loader));
    }
}
