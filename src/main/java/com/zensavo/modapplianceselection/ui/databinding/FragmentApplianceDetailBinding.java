package com.zensavo.modapplianceselection.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zensavo.aspitefal.R;
import com.zensavo.modapplianceselection.ui.screens.appliancedetail.view.ApplianceDetailInformationView;
import com.zensavo.modapplianceselection.ui.screens.appliancedetail.view.ProductNameView;

/**
 * View binding of the appliance detail screen (fragment_appliance_detail): the product name, the
 * tips item and the product information view.
 */
public final class FragmentApplianceDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ProductNameView productName;
    @NonNull
    public final TextView tipsItem;
    @NonNull
    public final ApplianceDetailInformationView productInformation;

    private FragmentApplianceDetailBinding(@NonNull LinearLayout rootView, @NonNull ProductNameView productName,
            @NonNull TextView tipsItem, @NonNull ApplianceDetailInformationView productInformation) {
        this.rootView = rootView;
        this.productName = productName;
        this.tipsItem = tipsItem;
        this.productInformation = productInformation;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentApplianceDetailBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_appliance_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentApplianceDetailBinding bind(@NonNull View rootView) {
        return new FragmentApplianceDetailBinding((LinearLayout) rootView, rootView.findViewById(R.id.productName),
                rootView.findViewById(R.id.tipsItem), rootView.findViewById(R.id.productInformation));
    }
}
