package com.zensavo.modscheduling.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.zensavo.modscheduling.ui.configuration.core.view.choicelist.SchedulingChoiceListView;

/**
 * View binding for product selection: the choice list plus a group that shows or hides them
 * together.
 */
public final class ViewProductBinding implements ViewBinding {

  public final SchedulingChoiceListView choiceListView;

  public final Group productGroup;

  public final ConstraintLayout rootLayout;

  /**
   * The root layout is what getRoot returns, so it must be the inflated layout's top view.
   */
  public ViewProductBinding(ConstraintLayout rootView, SchedulingChoiceListView choiceListView,
      Group productGroup) {
    rootLayout = rootView;
    this.choiceListView = choiceListView;
    this.productGroup = productGroup;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }
}
