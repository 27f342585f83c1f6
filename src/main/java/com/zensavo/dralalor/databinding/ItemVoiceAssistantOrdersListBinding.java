package com.zensavo.dralalor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * List item binding for a voice assistant order. It exposes the root and the order text view.
 */
public final class ItemVoiceAssistantOrdersListBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView orderTextView;

    /**
     * Both views are required non-null and are stored exactly as passed in.
     */
    public ItemVoiceAssistantOrdersListBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatTextView orderTextView
    ) {
        this.rootLayout = rootLayout;
        this.orderTextView = orderTextView;
    }

    /**
     * Returns the constraint layout root, not the text view it holds.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
