package com.zensavo.dralalor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the notification center. Only the root layout is exposed.
 */
public final class FragmentNotificationCenterBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Both views are required non-null; the recycler view is accepted but not stored.
     */
    public FragmentNotificationCenterBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull RecyclerView notificationCenterRecyclerView
    ) {
        this.rootLayout = rootLayout;
    }

    /**
     * Returns the stored root layout, never null by contract.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
