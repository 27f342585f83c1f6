/*
 * Holds the root view of the no-internet error screen; only inflate can create it, since the
 * constructor is private.
 */
package com.zensavo.modscheduling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for the no-internet error screen: its layout binds no view but the root.
 */
public final class FragmentSchedulingErrorNoInternetBinding implements ViewBinding {

  private final View rootView;

  private FragmentSchedulingErrorNoInternetBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentSchedulingErrorNoInternetBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching keeps root as the inflated view rather than the parent. When
    // attachToParent is true the view is then added by hand, and parent must be non-null in that
    // case.
    View root = inflater.inflate(com.zensavo.aspitefal.R.layout.fragment_scheduling_error_no_internet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new FragmentSchedulingErrorNoInternetBinding(root);
  }
}
