package com.zensavo.dralalor.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding that exposes the option button and the map frame alongside the root layout.
 */
public final class FragmentPermanentNoMopZoneBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final Button buttonOptionB;

    @NonNull
    public final FrameLayout mapeditFrameLayoutMap;

    /**
     * All three views are required non-null and are stored exactly as passed in.
     */
    public FragmentPermanentNoMopZoneBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull Button buttonOptionB,
            @NonNull FrameLayout mapeditFrameLayoutMap
    ) {
        this.rootLayout = rootLayout;
        this.buttonOptionB = buttonOptionB;
        this.mapeditFrameLayoutMap = mapeditFrameLayoutMap;
    }

    /**
     * Returns the stored constraint layout, never null by contract.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
