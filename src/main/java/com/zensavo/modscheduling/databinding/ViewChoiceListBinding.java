/*
 * Binds a choice list view to its ConstraintLayout root, title text view and choice RecyclerView.
 * It has no inflate method, so callers inflate the layout themselves and pass the root to bind.
 */
package com.zensavo.modscheduling.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ViewChoiceListBinding implements ViewBinding {

  public final RecyclerView choiceRecyclerView;

  public final ConstraintLayout rootLayout;

  public final AppCompatTextView titleTextView;

  public ViewChoiceListBinding(ConstraintLayout rootView, AppCompatTextView titleTextView,
      RecyclerView choiceRecyclerView) {
    rootLayout = rootView;
    this.titleTextView = titleTextView;
    this.choiceRecyclerView = choiceRecyclerView;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }

  public static ViewChoiceListBinding bind(View rootView) {
    // The cast fails unless the root is a ConstraintLayout; a missing titleTextView or
    // choiceRecyclerView id leaves that field null.
    return new ViewChoiceListBinding((ConstraintLayout) rootView,
        rootView.findViewById(com.zensavo.aspitefal.R.id.titleTextView),
        rootView.findViewById(com.zensavo.aspitefal.R.id.choiceRecyclerView));
  }
}
