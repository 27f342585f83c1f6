/*
 * Binds a layout with a ConstraintLayout root and no other fields; inflation passes the view to
 * bind, which only casts it.
 */
package com.zensavo.dralalor.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zensavo.dralalor.R;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityFavoriteEditionBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public ActivityFavoriteEditionBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ActivityFavoriteEditionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the parent's layout params are used, then attaches by hand if
   * asked; a null parent fails in that case.
   */
  public static ActivityFavoriteEditionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_favorite_edition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException when the root is not a ConstraintLayout.
   */
  public static ActivityFavoriteEditionBinding bind(View rootView) {
    return new ActivityFavoriteEditionBinding((ConstraintLayout) rootView);
  }
}
