package com.zensavo.dralalor.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding whose root is a FrameLayout, not a ConstraintLayout.
 */
public final class FragmentMapExplorationIntroductionBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    /**
     * Both views are required non-null; only the frame root is stored.
     */
    public FragmentMapExplorationIntroductionBinding(
            @NonNull FrameLayout rootLayout,
            @NonNull ComposeView composeViewContainer
    ) {
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
