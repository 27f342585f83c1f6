/*
 * Inflates the notification center layout, then bind looks up the fragment container and the close
 * icon by id and stores them beside the root ConstraintLayout. Both inflate overloads end in bind,
 * which callers may also use on a view they inflated themselves.
 */
package com.zensavo.dralalor.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zensavo.dralalor.R;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding class for layout/activity_notification_center.
 */
public final class ActivityNotificationCenterBinding implements ViewBinding {
  public final ConstraintLayout root;

  public ActivityNotificationCenterBinding(ConstraintLayout root,
       FrameLayout flFragmentContainer, ImageView ivNotificationCenterClose) {
    this.root = root;
    this.flFragmentContainer = flFragmentContainer;
    this.ivNotificationCenterClose = ivNotificationCenterClose;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public final FrameLayout flFragmentContainer;

  public final ImageView ivNotificationCenterClose;

  public static ActivityNotificationCenterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityNotificationCenterBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params; attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_notification_center, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityNotificationCenterBinding bind(View rootView) {
    // findViewById returns null for an absent id, so either child field may be null; a root that
    // is not a ConstraintLayout throws ClassCastException.
    return new ActivityNotificationCenterBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.fl_fragment_container),
        rootView.findViewById(R.id.iv_notification_center_close));
  }
}
