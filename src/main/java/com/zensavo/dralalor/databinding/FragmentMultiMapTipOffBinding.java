/*
 * Groups a ConstraintLayout root with an activate button and an image view. There is no inflate or
 * bind factory, so a caller must find these views itself and pass them to the constructor.
 */
package com.zensavo.dralalor.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentMultiMapTipOffBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final Button activateButton;

    @NonNull
    public final AppCompatImageView imageView;

    public FragmentMultiMapTipOffBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull Button activateButton,
            @NonNull AppCompatImageView imageView
    ) {
        this.rootLayout = rootLayout;
        this.activateButton = activateButton;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the exact root instance the constructor received.
        return this.rootLayout;
    }
}
