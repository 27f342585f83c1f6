package com.zensavo.modapplianceselection.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the product name subview, which exposes its root, the editable name field and a
 * progress bar.
 */
public final class SubviewProductNameBinding implements ViewBinding {
    @NonNull 
    public final ConstraintLayout root;

    @NonNull 
    public final AppCompatEditText editText;

    @NonNull 
    public final ContentLoadingProgressBar progressBar;

    public SubviewProductNameBinding(@NonNull ConstraintLayout root,
            @NonNull AppCompatEditText editText,
            @NonNull ContentLoadingProgressBar progressBar) {
        // All three views are stored as passed; nothing here checks them against the @NonNull
        // markers.
        this.root = root;
        this.editText = editText;
        this.progressBar = progressBar;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return root;
    }

}
