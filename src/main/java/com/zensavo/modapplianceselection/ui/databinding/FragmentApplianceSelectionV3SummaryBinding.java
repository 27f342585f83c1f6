package com.zensavo.modapplianceselection.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zensavo.aspitefal.R;

/**
 * View binding for the V3 selection summary's layout.
 */
public final class FragmentApplianceSelectionV3SummaryBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final NestedScrollView svContent;
    @NonNull
    public final ImageView ivASV3SummaryBrand;
    @NonNull
    public final TextView tvASV3SummaryProductSubtitle;
    @NonNull
    public final RecyclerView rvASV3SummaryProduct;
    @NonNull
    public final CardView cvASV3SummaryChoicesContainer;
    @NonNull
    public final TextView tvASV3SummaryDomainInstruction;
    @NonNull
    public final RecyclerView rvASV3SummaryProductDomain;
    @NonNull
    public final TextView tvASV3ProductNotFound;
    @NonNull
    public final AppCompatButton btASV3SummaryConfirm;

    private FragmentApplianceSelectionV3SummaryBinding(@NonNull NestedScrollView rootView, @NonNull ImageView ivASV3SummaryBrand,
            @NonNull TextView tvASV3SummaryProductSubtitle, @NonNull RecyclerView rvASV3SummaryProduct,
            @NonNull CardView cvASV3SummaryChoicesContainer, @NonNull TextView tvASV3SummaryDomainInstruction,
            @NonNull RecyclerView rvASV3SummaryProductDomain, @NonNull TextView tvASV3ProductNotFound,
            @NonNull AppCompatButton btASV3SummaryConfirm) {
        this.rootView = rootView;
        this.svContent = rootView;
        this.ivASV3SummaryBrand = ivASV3SummaryBrand;
        this.tvASV3SummaryProductSubtitle = tvASV3SummaryProductSubtitle;
        this.rvASV3SummaryProduct = rvASV3SummaryProduct;
        this.cvASV3SummaryChoicesContainer = cvASV3SummaryChoicesContainer;
        this.tvASV3SummaryDomainInstruction = tvASV3SummaryDomainInstruction;
        this.rvASV3SummaryProductDomain = rvASV3SummaryProductDomain;
        this.tvASV3ProductNotFound = tvASV3ProductNotFound;
        this.btASV3SummaryConfirm = btASV3SummaryConfirm;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentApplianceSelectionV3SummaryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_appliance_selection_v3_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentApplianceSelectionV3SummaryBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ivASV3SummaryBrand;
            ImageView ivASV3SummaryBrand = rootView.findViewById(id);
            if (ivASV3SummaryBrand == null) break missingId;
            id = R.id.tvASV3SummaryProductSubtitle;
            TextView tvASV3SummaryProductSubtitle = rootView.findViewById(id);
            if (tvASV3SummaryProductSubtitle == null) break missingId;
            id = R.id.rvASV3SummaryProduct;
            RecyclerView rvASV3SummaryProduct = rootView.findViewById(id);
            if (rvASV3SummaryProduct == null) break missingId;
            id = R.id.cvASV3SummaryChoicesContainer;
            CardView cvASV3SummaryChoicesContainer = rootView.findViewById(id);
            if (cvASV3SummaryChoicesContainer == null) break missingId;
            id = R.id.tvASV3SummaryDomainInstruction;
            TextView tvASV3SummaryDomainInstruction = rootView.findViewById(id);
            if (tvASV3SummaryDomainInstruction == null) break missingId;
            id = R.id.rvASV3SummaryProductDomain;
            RecyclerView rvASV3SummaryProductDomain = rootView.findViewById(id);
            if (rvASV3SummaryProductDomain == null) break missingId;
            id = R.id.tvASV3ProductNotFound;
            TextView tvASV3ProductNotFound = rootView.findViewById(id);
            if (tvASV3ProductNotFound == null) break missingId;
            id = R.id.btASV3SummaryConfirm;
            AppCompatButton btASV3SummaryConfirm = rootView.findViewById(id);
            if (btASV3SummaryConfirm == null) break missingId;
            return new FragmentApplianceSelectionV3SummaryBinding((NestedScrollView) rootView, ivASV3SummaryBrand,
                    tvASV3SummaryProductSubtitle, rvASV3SummaryProduct, cvASV3SummaryChoicesContainer,
                    tvASV3SummaryDomainInstruction, rvASV3SummaryProductDomain, tvASV3ProductNotFound, btASV3SummaryConfirm);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
