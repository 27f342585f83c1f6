/*
 * Inflates the permission request layout and binds its button and image by id next to the root
 * ConstraintLayout. The two inflate overloads share one path ending in bind, which also serves
 * views inflated elsewhere.
 */
package com.zensavo.dralalor.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zensavo.dralalor.R;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding class for layout/activity_request_permissions.
 */
public final class ActivityRequestPermissionsBinding implements ViewBinding {
  public final ConstraintLayout root;

  public ActivityRequestPermissionsBinding(ConstraintLayout root,
       Button button, ImageView imageView) {
    this.root = root;
    this.button = button;
    this.imageView = imageView;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public final Button button;

  public final ImageView imageView;

  public static ActivityRequestPermissionsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityRequestPermissionsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent gives the root proper layout params without attaching it; a true
    // attachToParent with a null parent throws NullPointerException below.
    View root = inflater.inflate(R.layout.activity_request_permissions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityRequestPermissionsBinding bind(View rootView) {
    // Either child field is null when its id is absent from the inflated tree, and a root of
    // another type throws ClassCastException at the cast.
    return new ActivityRequestPermissionsBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.button),
        rootView.findViewById(R.id.image_view));
  }
}
