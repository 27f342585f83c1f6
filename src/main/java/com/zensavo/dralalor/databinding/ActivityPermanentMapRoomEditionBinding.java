/*
 * Inflates the room edition layout and wraps its root ConstraintLayout; both inflate overloads
 * route through bind, which only casts the root because no child views are kept.
 */
package com.zensavo.dralalor.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zensavo.dralalor.R;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding class for layout/activity_permanent_map_room_edition.
 */
public final class ActivityPermanentMapRoomEditionBinding implements ViewBinding {
  public final ConstraintLayout root;

  public ActivityPermanentMapRoomEditionBinding(ConstraintLayout root) {
    this.root = root;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static ActivityPermanentMapRoomEditionBinding inflate(LayoutInflater inflater) {
    // With a null parent and no attachment, the root's XML layout params are dropped and the
    // caller must add the view.
    return inflate(inflater, null, false);
  }

  public static ActivityPermanentMapRoomEditionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_permanent_map_room_edition, parent, false);
    // Attaching requires a non-null parent; passing null with true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPermanentMapRoomEditionBinding bind(View rootView) {
    return new ActivityPermanentMapRoomEditionBinding((ConstraintLayout) rootView);
  }
}
