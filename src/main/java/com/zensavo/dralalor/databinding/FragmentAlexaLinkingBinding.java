/*
 * Pairs a caller-supplied ConstraintLayout root with one TextView, both set once in the
 * constructor; getRoot returns the root and nothing is inflated or looked up here.
 */
package com.zensavo.dralalor.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding class for layout/fragment_alexa_linking.
 */
public final class FragmentAlexaLinkingBinding implements ViewBinding {
  public final ConstraintLayout root;

  public FragmentAlexaLinkingBinding(ConstraintLayout root, TextView textView) {
    this.root = root;
    this.textView = textView;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public final TextView textView;
}
