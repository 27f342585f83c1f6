package com.zensavo.modapplianceselection.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zensavo.aspitefal.R;

/**
 * View binding of the V3 selection header (view_appliance_selection_v3_header): icon, title and skip button.
 */
public final class ViewApplianceSelectionV3HeaderBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final Button btSkip;

    private ViewApplianceSelectionV3HeaderBinding(@NonNull View rootView, @NonNull ImageView ivIcon,
            @NonNull TextView tvTitle, @NonNull Button btSkip) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
        this.btSkip = btSkip;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewApplianceSelectionV3HeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_appliance_selection_v3_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewApplianceSelectionV3HeaderBinding bind(@NonNull View rootView) {
        return new ViewApplianceSelectionV3HeaderBinding(rootView, rootView.findViewById(R.id.ivIcon),
                rootView.findViewById(R.id.tvTitle), rootView.findViewById(R.id.btSkip));
    }
}
