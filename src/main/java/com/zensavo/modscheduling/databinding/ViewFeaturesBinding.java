package com.zensavo.modscheduling.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding that wraps the feature list.
 */
public final class ViewFeaturesBinding implements ViewBinding {

  public final RecyclerView featureRecyclerView;

  public final ConstraintLayout rootLayout;

  /**
   * The root layout is what getRoot returns, so it should be the top view of the layout.
   */
  public ViewFeaturesBinding(ConstraintLayout rootView, RecyclerView featureRecyclerView) {
    rootLayout = rootView;
    this.featureRecyclerView = featureRecyclerView;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }
}
