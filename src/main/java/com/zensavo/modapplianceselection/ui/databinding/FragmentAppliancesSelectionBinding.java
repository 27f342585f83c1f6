/*
 * Wraps the appliance list layout, rooted in a RelativeLayout, with typed references to its
 * RecyclerView, ContentLoadingProgressBar and select button. inflate creates the tree and passes
 * its root to bind. bind resolves the three children by id, in declaration order, and throws on
 * the first one that is absent.
 */
package com.zensavo.modapplianceselection.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zensavo.aspitefal.R;

public final class FragmentAppliancesSelectionBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView appliancesRecyclerView;

    @NonNull
    public final ContentLoadingProgressBar loader;

    @NonNull
    public final AppCompatButton selectApplianceButton;

    private FragmentAppliancesSelectionBinding(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView appliancesRecyclerView,
            @NonNull ContentLoadingProgressBar loader,
            @NonNull AppCompatButton selectApplianceButton) {
        this.rootView = rootView;
        this.appliancesRecyclerView = appliancesRecyclerView;
        this.loader = loader;
        this.selectApplianceButton = selectApplianceButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAppliancesSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAppliancesSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching and then calling addView keeps bind working on the layout
        // root; with true the inflater would return the parent instead.
        View root = inflater.inflate(R.layout.fragment_appliances_selection, parent, false);
        // A null parent together with attachToParent true fails inside addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAppliancesSelectionBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // If loader is absent, the break leaves id equal to R.id.loader and the message names
        // loader. appliancesRecyclerView is checked first, so when several views are missing only
        // it is reported.
        missingId: {
            id = R.id.appliancesRecyclerView;
            RecyclerView appliancesRecyclerView = rootView.findViewById(id);
            if (appliancesRecyclerView == null) {
                break missingId;
            }

            id = R.id.loader;
            ContentLoadingProgressBar loader = rootView.findViewById(id);
            if (loader == null) {
                break missingId;
            }

            id = R.id.selectApplianceButton;
            AppCompatButton selectApplianceButton = rootView.findViewById(id);
            if (selectApplianceButton == null) {
                break missingId;
            }

            // The cast requires the root to be a RelativeLayout; calling bind on another view type
            // throws ClassCastException.
            return new FragmentAppliancesSelectionBinding((RelativeLayout) rootView, appliancesRecyclerView, loader, selectApplianceButton);
        }
        // Only reached through a break, so id always holds the id that findViewById could not
        // resolve.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
