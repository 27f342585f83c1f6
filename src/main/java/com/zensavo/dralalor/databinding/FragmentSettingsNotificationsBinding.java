/*
 * Binds the fragment_settings_notifications layout. inflate builds the tree, and bind looks up the
 * RecyclerView by id and passes it with the ConstraintLayout root to the constructor. The list is
 * exposed so a caller can attach an adapter, and getRoot returns the root for display.
 */
package com.zensavo.dralalor.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zensavo.dralalor.R;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for notification settings: the root layout and its list.
 */
public final class FragmentSettingsNotificationsBinding implements ViewBinding {
  public final RecyclerView rvSettingsNotifications;

    @NonNull
    public final ConstraintLayout rootLayout;

    public FragmentSettingsNotificationsBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull RecyclerView rvSettingsNotifications
    ) {
        this.rootLayout = rootLayout;
    this.rvSettingsNotifications = rvSettingsNotifications;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }

  public static FragmentSettingsNotificationsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSettingsNotificationsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, is returned and handed to bind.
    // addView attaches it only when requested, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_settings_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSettingsNotificationsBinding bind(View rootView) {
    // The root cast fails unless the layout root is a ConstraintLayout; a missing list id leaves
    // the field null.
    return new FragmentSettingsNotificationsBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.rv_settings_notifications));
  }
}
