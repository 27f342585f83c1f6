/*
 * Inflates the auto dust frequency layout, a FrameLayout root hosting a ComposeView found by id in
 * bind. Both inflate overloads end in bind, so the lookup runs once per binding.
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
 * ViewBinding class for layout/fragment_auto_dust_frequency.
 */
public final class FragmentAutoDustFrequencyBinding implements ViewBinding {
  public final ComposeView composeView;
  public final FrameLayout root;

  public FragmentAutoDustFrequencyBinding(FrameLayout root,
       ComposeView composeView) {
    this.root = root;
    this.composeView = composeView;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static FragmentAutoDustFrequencyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentAutoDustFrequencyBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only provides layout params; the view is attached below when asked.
    View root = inflater.inflate(R.layout.fragment_auto_dust_frequency, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or NullPointerException results.
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentAutoDustFrequencyBinding bind(View rootView) {
    // composeView is null if compose_view is absent; a root that is not a FrameLayout throws
    // ClassCastException.
    return new FragmentAutoDustFrequencyBinding((FrameLayout) rootView,
        rootView.findViewById(R.id.compose_view));
  }
}
