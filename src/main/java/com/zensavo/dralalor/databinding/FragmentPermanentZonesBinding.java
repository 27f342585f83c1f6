package com.zensavo.dralalor.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding that exposes the edit button and the map frame alongside the root.
 */
public final class FragmentPermanentZonesBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final Button mapeditButtonEdit;

    @NonNull
    public final FrameLayout mapeditFrameLayoutMap;

    /**
     * All three views are required non-null and are stored exactly as passed in.
     */
    public FragmentPermanentZonesBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull Button mapeditButtonEdit,
            @NonNull FrameLayout mapeditFrameLayoutMap
    ) {
        this.rootLayout = rootLayout;
        this.mapeditButtonEdit = mapeditButtonEdit;
        this.mapeditFrameLayoutMap = mapeditFrameLayoutMap;
    }

    /**
     * Returns the stored root layout, non-null by contract.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
