/*
 * Binds the no-product error screen to its root ConstraintLayout, a button and a text view.
 * inflate creates the layout and passes it to bind, which looks up both child views by id. bind
 * can also wrap a view inflated elsewhere.
 */
package com.zensavo.modscheduling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentSchedulingErrorNoProductBinding implements ViewBinding {

  public final AppCompatButton button;

  public final ConstraintLayout rootLayout;

  public final AppCompatTextView textView;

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

  public static FragmentSchedulingErrorNoProductBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(com.zensavo.aspitefal.R.layout.fragment_scheduling_error_no_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSchedulingErrorNoProductBinding bind(View rootView) {
    // The root must be a ConstraintLayout or the cast throws; a child id missing from the layout
    // leaves that field null, as findViewById returns null.
    return new FragmentSchedulingErrorNoProductBinding((ConstraintLayout) rootView,
        rootView.findViewById(com.zensavo.aspitefal.R.id.button),
        rootView.findViewById(com.zensavo.aspitefal.R.id.textView));
  }
}
