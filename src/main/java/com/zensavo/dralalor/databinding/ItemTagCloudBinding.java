package com.zensavo.dralalor.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Tag item binding with a FrameLayout root and one text view.
 */
public final class ItemTagCloudBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final AppCompatTextView textView;

    public ItemTagCloudBinding(
            @NonNull FrameLayout rootLayout,
            @NonNull AppCompatTextView textView
    ) {
        this.rootLayout = rootLayout;
        this.textView = textView;
    }

    /**
     * Returns the frame layout, not the text view inside it.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
