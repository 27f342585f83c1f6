/*
 * Gives typed access to the family selection layout, a LinearLayout root holding one RecyclerView.
 * inflate produces the tree and bind finds the recycler by id. With a single required view, bind
 * needs no labeled block and throws the missing-view error inline.
 */
package com.zensavo.modapplianceselection.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zensavo.aspitefal.R;

public final class FragmentFamilySelectionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView familiesRecyclerView;

    private FragmentFamilySelectionBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView familiesRecyclerView) {
        this.rootView = rootView;
        this.familiesRecyclerView = familiesRecyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFamilySelectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling inflate with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFamilySelectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaches separately through addView so bind gets the layout root; parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_family_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFamilySelectionBinding bind(@NonNull View rootView) {
        int id = R.id.familiesRecyclerView;
        RecyclerView familiesRecyclerView = rootView.findViewById(id);
        // Fails at bind time with the resource name, so a layout lacking familiesRecyclerView is
        // caught here instead of at first use of the field.
        if (familiesRecyclerView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root must be a LinearLayout or this cast throws ClassCastException.
        return new FragmentFamilySelectionBinding((LinearLayout) rootView, familiesRecyclerView);
    }
}
