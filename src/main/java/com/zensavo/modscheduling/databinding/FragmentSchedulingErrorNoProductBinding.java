package com.zensavo.modscheduling.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the no-product error screen.
 */
public final class FragmentSchedulingErrorNoProductBinding implements ViewBinding {

  public final AppCompatButton button;

  public final ConstraintLayout rootLayout;

  public final AppCompatTextView textView;

  /**
   * The root layout is the view handed back from getRoot, so it must be the inflated layout's top
   * view.
   */
  public FragmentSchedulingErrorNoProductBinding(ConstraintLayout rootView,
      AppCompatButton button, AppCompatTextView textView) {
    rootLayout = rootView;
    this.button = button;
    this.textView = textView;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }
}
