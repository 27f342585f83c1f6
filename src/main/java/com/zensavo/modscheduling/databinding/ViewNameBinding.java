package com.zensavo.modscheduling.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the name input; the group toggles the field's visibility together.
 */
public final class ViewNameBinding implements ViewBinding {

  public final AppCompatEditText nameEditText;

  public final Group nameGroup;

  public final ConstraintLayout rootLayout;

  /**
   * The root layout is what getRoot returns, so it must be the inflated layout's top view.
   */
  public ViewNameBinding(ConstraintLayout rootView, AppCompatEditText nameEditText,
      Group nameGroup) {
    rootLayout = rootView;
    this.nameEditText = nameEditText;
    this.nameGroup = nameGroup;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }
}
