package com.zensavo.dralalor.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the merge screen; only the root layout and button2 are kept as fields.
 */
public final class FragmentMapEditionMergeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final Button button2;

    /**
     * All four views are required non-null; only rootLayout and button2 are stored.
     */
    public FragmentMapEditionMergeBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull Button button,
            @NonNull Button button2,
            @NonNull FrameLayout mapeditFrameLayoutMap
    ) {
        this.rootLayout = rootLayout;
        this.button2 = button2;
    }

    /**
     * Returns the root given at construction, which is never null.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
