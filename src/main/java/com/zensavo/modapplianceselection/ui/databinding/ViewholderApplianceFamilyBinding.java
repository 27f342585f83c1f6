/*
 * Binds one family row layout, a CardView wrapping a single text view. inflate loads
 * viewholder_appliance_family and passes the root to bind. bind checks that the text view exists
 * and keeps a final reference to it.
 */
package com.zensavo.modapplianceselection.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zensavo.aspitefal.R;

public final class ViewholderApplianceFamilyBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final AppCompatTextView tvApplianceName;

    private ViewholderApplianceFamilyBinding(@NonNull CardView rootView,
            @NonNull AppCompatTextView tvApplianceName) {
        this.rootView = rootView;
        this.tvApplianceName = tvApplianceName;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewholderApplianceFamilyBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewholderApplianceFamilyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaches through addView after inflation so bind receives the CardView root; a null
        // parent with attachToParent true fails.
        View root = inflater.inflate(R.layout.viewholder_appliance_family, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewholderApplianceFamilyBinding bind(@NonNull View rootView) {
        // The lookup uses the id tv_appliance_name, which differs from the field name, so
        // searching the layout for tvApplianceName would find nothing.
        int id = R.id.tv_appliance_name;
        AppCompatTextView tvApplianceName = rootView.findViewById(id);
        if (tvApplianceName == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root must be a CardView; any other root type makes this cast throw
        // ClassCastException.
        return new ViewholderApplianceFamilyBinding((CardView) rootView, tvApplianceName);
    }
}
