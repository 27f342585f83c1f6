/*
 * Binds the activity_selection_v3 layout. inflate expands it without a parent and passes it to
 * bind, which casts the root to RelativeLayout and finds the toolbar by id. bind can also wrap a
 * view already inflated from the same layout.
 */
package com.zensavo.modapplianceselection.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.zensavo.aspitefal.R;

public final class ActivitySelectionV3Binding implements ViewBinding {
    @NonNull 
    public final RelativeLayout root;

    @NonNull 
    public final Toolbar toolbar;

    public ActivitySelectionV3Binding(@NonNull RelativeLayout root, @NonNull Toolbar toolbar) {
        this.root = root;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static ActivitySelectionV3Binding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_selection_v3, null, false));
    }

    @NonNull
    public static ActivitySelectionV3Binding bind(@NonNull View rootView) {
        // Throws ClassCastException if the given root is not a RelativeLayout.
        return new ActivitySelectionV3Binding((RelativeLayout) rootView, rootView.findViewById(R.id.toolbar));
    }
}
