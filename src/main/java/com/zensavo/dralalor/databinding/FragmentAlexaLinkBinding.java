/*
 * Wraps a NestedScrollView root supplied by the caller and exposes two subtitle text views; there
 * is no inflate or bind, so the views arrive through the constructor.
 */
package com.zensavo.dralalor.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding class for layout/fragment_alexa_link.
 */
public final class FragmentAlexaLinkBinding implements ViewBinding {
  public final NestedScrollView root;

  public FragmentAlexaLinkBinding(NestedScrollView root,
       AppCompatButton button3, AppCompatTextView fragmentAlexaLinkFAQPossibleProblems,
       AppCompatTextView textView2, AppCompatTextView fragmentAlexaLinkTvSubtitle1,
       AppCompatTextView tvSubtitle2) {
    this.root = root;
    this.fragmentAlexaLinkTvSubtitle1 = fragmentAlexaLinkTvSubtitle1;
    this.tvSubtitle2 = tvSubtitle2;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  /**
   * Taken from the constructor's fourth argument and fixed for the binding's lifetime.
   */
  public final AppCompatTextView fragmentAlexaLinkTvSubtitle1;

  public final AppCompatTextView tvSubtitle2;
}
