package com.zensavo.dralalor.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for permanent map edition. It exposes the root and a nested actions binding.
 */
public final class FragmentPermanentMapEditionBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ViewMapEditionActionsBinding mapEditionActionsBinding;

    /**
     * All three arguments are required non-null. The nested actions binding must be built before
     * this one.
     */
    public FragmentPermanentMapEditionBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull FrameLayout mapEditionFragmentMapview,
            @NonNull ViewMapEditionActionsBinding mapEditionActionsBinding
    ) {
        this.rootLayout = rootLayout;
        this.mapEditionActionsBinding = mapEditionActionsBinding;
    }

    /**
     * Returns the constraint layout given at construction, never null.
     */
    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }
}
