/*
 * Holds a root ConstraintLayout and a RecyclerView passed by the caller; the RecyclerView is
 * stored under the field name list, not recyclerView.
 */
package com.zensavo.dralalor.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding class for layout/fragment_alexa_voice_orders_list.
 */
public final class FragmentAlexaVoiceOrdersListBinding implements ViewBinding {
  public final ConstraintLayout root;

  public FragmentAlexaVoiceOrdersListBinding(ConstraintLayout root,
       RecyclerView recyclerView) {
    this.root = root;
    this.list = recyclerView;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  /**
   * Same object as the constructor's recyclerView argument.
   */
  public final RecyclerView list;
}
