package com.zensavo.dralalor.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding class for layout/fragment_item_tutorial.
 */
public final class FragmentItemTutorialBinding implements ViewBinding {
  public final ConstraintLayout root;

  /**
   * Six child views are taken as arguments but only the root is kept, so they can be reached only
   * from the root.
   */
  public FragmentItemTutorialBinding(ConstraintLayout root,
       ConstraintLayout constraintLayout, FrameLayout frameLayout, AppCompatImageView imageView,
       AppCompatImageView imageView2, AppCompatTextView textView, AppCompatTextView textView2) {
    this.root = root;
  }

  @Override
  public final View getRoot() {
    return root;
  }
}
