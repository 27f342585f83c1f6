/*
 * Wraps the view_compose_container layout, whose root is itself a ComposeView. inflate expands it
 * against the parent and attaches it only when attachToParent is true. It stores that one view in
 * both fields.
 */
package com.zensavo.modapplianceselection.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.zensavo.aspitefal.R;

public final class ViewComposeContainerBinding implements ViewBinding {
    @NonNull 
    public final ComposeView rootView;

    /**
     * Same object as rootView, so content set through either field ends up in the same view.
     */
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

    @NonNull
    public static ViewComposeContainerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // A true flag needs a non-null parent, because addView is called on it.
        View root = inflater.inflate(R.layout.view_compose_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The layout is the compose view alone
        return new ViewComposeContainerBinding((ComposeView) root, (ComposeView) root);
    }

}
