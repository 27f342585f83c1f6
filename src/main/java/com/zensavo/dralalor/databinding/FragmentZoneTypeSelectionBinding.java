package com.zensavo.dralalor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for zone type selection: the root layout and the list of zone types.
 */
public final class FragmentZoneTypeSelectionBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RecyclerView zoneSelectionRecyclerView;

    /**
     * Both views are required non-null.
     */
    public FragmentZoneTypeSelectionBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull RecyclerView zoneSelectionRecyclerView
    ) {
        this.rootLayout = rootLayout;
        this.zoneSelectionRecyclerView = zoneSelectionRecyclerView;
    }

    /**
     * Returns the stored root layout, never null by contract.
     */
    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }
}
