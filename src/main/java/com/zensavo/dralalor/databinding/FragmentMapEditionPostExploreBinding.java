package com.zensavo.dralalor.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the post-exploration screen. It exposes the accept button and the nested actions
 * binding.
 */
public final class FragmentMapEditionPostExploreBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final Button acceptButton;

    @NonNull
    public final ViewMapEditionActionsBinding mapEditionViewButtonsLayout;

    /**
     * Every argument is required non-null. The nested actions binding must already be built before
     * this constructor runs.
     */
    public FragmentMapEditionPostExploreBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull Button acceptButton,
            @NonNull FrameLayout mapFrameLayout,
            @NonNull ViewMapEditionActionsBinding mapEditionViewButtonsLayout
    ) {
        this.rootLayout = rootLayout;
        this.acceptButton = acceptButton;
        this.mapEditionViewButtonsLayout = mapEditionViewButtonsLayout;
    }

    /**
     * Returns the constraint layout supplied at construction, so callers get the same instance on
     * every call.
     */
    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }
}
