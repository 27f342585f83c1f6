package com.zensavo.dralalor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * Single-view binding where the image view is itself the root.
 */
public final class ItemNotificationImageBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView imageView;

    public ItemNotificationImageBinding(
            @NonNull AppCompatImageView imageView
    ) {
        this.imageView = imageView;
    }

    /**
     * Returns the image view, so the root and the image are one object.
     */
    @Override
    @NonNull
    public View getRoot() {
        return imageView;
    }
}
