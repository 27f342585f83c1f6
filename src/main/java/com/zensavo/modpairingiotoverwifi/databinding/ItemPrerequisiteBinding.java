package com.zensavo.modpairingiotoverwifi.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for a single prerequisite row whose root is a ConstraintLayout.
 */
public final class ItemPrerequisiteBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView prerequisiteTextView;

  public ItemPrerequisiteBinding(ConstraintLayout rootView,
      TextView prerequisiteTextView) {
    this.rootView = rootView;
    this.prerequisiteTextView = prerequisiteTextView;
  }

  @Override
  public View getRoot() {
    // Returns the layout passed to the constructor, so it is null only if null was supplied.
    return rootView;
  }

}
