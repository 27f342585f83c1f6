package com.zensavo.dralalor.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the split screen. It keeps the validate button and the button container as fields.
 */
public final class FragmentMapEditionSplitBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final Button validateButton;

    @NonNull
    public final LinearLayout mapeditConstraintLayoutButtons;

    /**
     * All six views are required non-null; only rootLayout, validateButton and
     * mapeditConstraintLayoutButtons are stored as fields.
     */
    public FragmentMapEditionSplitBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull Button cancelButton,
            @NonNull Button validateButton,
            @NonNull FrameLayout mapeditFrameLayoutMap,
            @NonNull ImageView imageView,
            @NonNull LinearLayout mapeditConstraintLayoutButtons
    ) {
        this.rootLayout = rootLayout;
        this.validateButton = validateButton;
        this.mapeditConstraintLayoutButtons = mapeditConstraintLayoutButtons;
    }

    /**
     * Returns the constraint layout passed in, never null, and the same instance each time.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
