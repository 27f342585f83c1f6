/*
 * Inflates the multi-map list layout without a parent, checks that its fragment container exists,
 * and wraps the root ConstraintLayout, which getRoot returns.
 */
package com.zensavo.dralalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavo.aspitefal.R;

/**
 * ViewBinding class for layout/activity_multi_map_list.
 */
public final class ActivityMultiMapListBinding implements ViewBinding {
  public final ConstraintLayout root;

  public ActivityMultiMapListBinding(ConstraintLayout root) {
    this.root = root;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static ActivityMultiMapListBinding inflate(LayoutInflater inflater) {
    // With a null parent the root element's XML layout params are not applied, and the caller must
    // attach the view itself.
    View root = inflater.inflate(R.layout.activity_multi_map_list, null, false);
    // The container is looked up below the root only to prove it exists; the binding does not
    // store it.
    FrameLayout flFragmentContainer = (FrameLayout) ViewBindings.findChildViewById(root, R.id.fl_fragment_container);
    if (flFragmentContainer == null) {
        String missingId = root.getResources().getResourceName(R.id.fl_fragment_container);
        // getResourceName gives the id in package:type/entry form, so the message identifies
        // exactly which view was absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ActivityMultiMapListBinding((ConstraintLayout) root);
  }
}
