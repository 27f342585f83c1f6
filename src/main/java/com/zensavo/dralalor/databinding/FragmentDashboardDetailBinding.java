/*
 * Inflates the dashboard detail layout, a FrameLayout root whose ComposeView bind finds by id.
 * Both inflate overloads reach bind, which also accepts a root inflated elsewhere.
 */
package com.zensavo.dralalor.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zensavo.dralalor.R;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding class for layout/fragment_dashboard_detail.
 */
public final class FragmentDashboardDetailBinding implements ViewBinding {
  public final ComposeView composeView;
  public final FrameLayout root;

  public FragmentDashboardDetailBinding(FrameLayout root,
       ComposeView composeView) {
    this.root = root;
    this.composeView = composeView;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static FragmentDashboardDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentDashboardDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent sets layout params without attaching; attaching happens just below.
    View root = inflater.inflate(R.layout.fragment_dashboard_detail, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, otherwise NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentDashboardDetailBinding bind(View rootView) {
    // An absent compose_view leaves the field null; a non-FrameLayout root throws
    // ClassCastException.
    return new FragmentDashboardDetailBinding((FrameLayout) rootView,
        rootView.findViewById(R.id.compose_view));
  }
}
