/*
 * Binds the subview_product_name layout, exposing its edit text, progress bar and edit icon
 * alongside the ConstraintLayout root. inflate expands the layout against the parent and adds it
 * there only when attachToParent is true. It then resolves the three children by id and passes
 * them to the constructor.
 */
package com.zensavo.modapplianceselection.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.zensavo.aspitefal.R;

public final class SubviewProductNameBinding implements ViewBinding {
    @NonNull 
    public final ConstraintLayout root;

    @NonNull 
    public final AppCompatEditText editText;

    @NonNull 
    public final ContentLoadingProgressBar progressBar;

    @NonNull
    public final AppCompatImageView editIcon;

    public SubviewProductNameBinding(@NonNull ConstraintLayout root,
            @NonNull AppCompatEditText editText,
            @NonNull ContentLoadingProgressBar progressBar,
            @NonNull AppCompatImageView editIcon) {
        this.root = root;
        this.editText = editText;
        this.progressBar = progressBar;
        this.editIcon = editIcon;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static SubviewProductNameBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params while attach stays false. attachToParent true requires
        // a non-null parent, because addView is then called on it.
        View root = inflater.inflate(R.layout.subview_product_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The ids must stay in constructor order: edit text, then progress bar, then icon.
        // findViewById infers its type from each parameter, so a swap compiles but throws
        // ClassCastException at run time.
        return new SubviewProductNameBinding((ConstraintLayout) root, root.findViewById(R.id.editText),
                root.findViewById(R.id.progressBar), root.findViewById(R.id.editIcon));
    }

}
