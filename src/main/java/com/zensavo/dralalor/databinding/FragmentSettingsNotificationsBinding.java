package com.zensavo.dralalor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for notification settings. Only the root layout is exposed.
 */
public final class FragmentSettingsNotificationsBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Both views are required non-null; the recycler view is accepted but not stored.
     */
    public FragmentSettingsNotificationsBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull RecyclerView settingsRecyclerView
    ) {
        this.rootLayout = rootLayout;
    }

    /**
     * Returns the stored root layout, never null by contract.
     */
    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }
}
