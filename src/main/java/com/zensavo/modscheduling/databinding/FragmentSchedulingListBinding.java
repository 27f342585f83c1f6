package com.zensavo.modscheduling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the schedules list: the products with their programs, the empty state, the
 * overlap warning, the loader and the add button.
 */
public final class FragmentSchedulingListBinding implements ViewBinding {

  public final LinearLayout rootLayout;

  public final AppCompatButton addProgram;

  public final AppCompatTextView emptyState;

  public final ContentLoadingProgressBar loader;

  public final AppCompatTextView overlapWarning;

  public final RecyclerView products;

  public FragmentSchedulingListBinding(LinearLayout rootView, AppCompatButton addProgram,
      AppCompatTextView emptyState, ContentLoadingProgressBar loader, AppCompatTextView overlapWarning,
      RecyclerView products) {
    rootLayout = rootView;
    this.addProgram = addProgram;
    this.emptyState = emptyState;
    this.loader = loader;
    this.overlapWarning = overlapWarning;
    this.products = products;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }

  public static FragmentSchedulingListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(com.zensavo.aspitefal.R.layout.fragment_scheduling_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSchedulingListBinding bind(View rootView) {
    return new FragmentSchedulingListBinding((LinearLayout) rootView,
        rootView.findViewById(com.zensavo.aspitefal.R.id.addProgram),
        rootView.findViewById(com.zensavo.aspitefal.R.id.emptyState),
        rootView.findViewById(com.zensavo.aspitefal.R.id.loader),
        rootView.findViewById(com.zensavo.aspitefal.R.id.overlapWarning),
        rootView.findViewById(com.zensavo.aspitefal.R.id.products));
  }
}
