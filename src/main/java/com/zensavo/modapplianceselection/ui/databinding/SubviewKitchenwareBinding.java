/*
 * Binds the subview_kitchenware layout. inflate expands it against the parent and adds it to that
 * parent only when attachToParent is true. It then casts the root to ConstraintLayout and finds
 * the text view by id.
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

public final class SubviewKitchenwareBinding implements ViewBinding {
    @NonNull 
    public final ConstraintLayout root;

    @NonNull 
    public final AppCompatTextView textView;

    public SubviewKitchenwareBinding(@NonNull ConstraintLayout root,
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
    public static SubviewKitchenwareBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent with attach false lets the inflater build layout params for the root,
        // while the flag alone decides attachment. A true flag with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.subview_kitchenware, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new SubviewKitchenwareBinding((ConstraintLayout) root, root.findViewById(R.id.textView));
    }

}
