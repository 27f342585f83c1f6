/*
 * Wraps the feature list layout: inflate creates it and hands the root to bind, which finds the
 * features RecyclerView by id. getRoot returns the LinearLayout type directly, so callers need no
 * cast.
 */
package com.zensavo.modscheduling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.zensavo.aspitefal.R;

/**
 * ViewBinding class for layout/view_features: the feature list.
 */
public final class ViewFeaturesBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final RecyclerView features;

  private ViewFeaturesBinding(LinearLayout rootView, RecyclerView features) {
    this.rootView = rootView;
    this.features = features;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewFeaturesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so root stays the inflated view. When attachToParent is true
    // it is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_features, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewFeaturesBinding bind(View rootView) {
    return new ViewFeaturesBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.features));
  }
}
