/*
 * Binds the viewholder_kitchenware_header layout. inflate expands it against the parent and
 * attaches it only when attachToParent is true. It then passes the root to bind, which casts it to
 * ConstraintLayout and takes the text view from the id tvKitchenwareCatalogueKitchenwareHeader.
 */
package com.zensavo.modapplianceselection.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zensavo.aspitefal.R;

public final class ViewholderKitchenwareHeaderBinding implements ViewBinding {
    @NonNull 
    public final ConstraintLayout root;

    @NonNull 
    public final AppCompatTextView textView;

    public ViewholderKitchenwareHeaderBinding(@NonNull ConstraintLayout root,
            @NonNull AppCompatTextView textView) {
        this.root = root;
        this.textView = textView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static ViewholderKitchenwareHeaderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attachment is left to the flag, so the parent only contributes layout params. When the
        // flag is true the parent must not be null.
        View root = inflater.inflate(R.layout.viewholder_kitchenware_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewholderKitchenwareHeaderBinding bind(@NonNull View rootView) {
        // bind also accepts a view inflated elsewhere, as long as its root is a ConstraintLayout.
        return new ViewholderKitchenwareHeaderBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.tvKitchenwareCatalogueKitchenwareHeader));
    }
}
