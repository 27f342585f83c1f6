package com.zensavo.modapplianceselection.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding whose root is itself a ComposeView, stored separately from the inner composeView.
 */
public final class ViewComposeContainerBinding implements ViewBinding {
    @NonNull 
    public final ComposeView rootView;

    @NonNull 
    public final ComposeView composeView;

    public ViewComposeContainerBinding(@NonNull ComposeView rootView,
            @NonNull ComposeView composeView) {
        this.rootView = rootView;
        this.composeView = composeView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

}
