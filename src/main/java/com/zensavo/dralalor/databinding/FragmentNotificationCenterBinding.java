/*
 * Binds the fragment_notification_center layout. inflate builds the tree, and bind looks up the
 * RecyclerView by id and passes it with the ConstraintLayout root to the constructor. The list
 * view is exposed so a caller can give it an adapter and a layout manager; getRoot returns the
 * root for display.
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
 * Binding for the notification center: the root layout and its list.
 */
public final class FragmentNotificationCenterBinding implements ViewBinding {
  public final RecyclerView rvNotificationCenter;

    @NonNull
    public final ConstraintLayout rootLayout;

    public FragmentNotificationCenterBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull RecyclerView rvNotificationCenter
    ) {
        this.rootLayout = rootLayout;
    this.rvNotificationCenter = rvNotificationCenter;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

  public static FragmentNotificationCenterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentNotificationCenterBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Not attached during inflation, so the returned view is the layout root that bind expects;
    // addView attaches it afterwards if requested.
    View root = inflater.inflate(R.layout.fragment_notification_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentNotificationCenterBinding bind(View rootView) {
    // If the layout has no rv_notification_center id, the list field is left null.
    return new FragmentNotificationCenterBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.rv_notification_center));
  }
}
