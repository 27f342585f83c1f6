/*
 * Binds a ConstraintLayout root and the FrameLayout inside it, which serves as a fragment
 * container. Both inflate methods end in bind, which looks up the container by its id.
 */
package com.zensavo.dralalor.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zensavo.dralalor.R;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityMapExplorationIntroductionBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final FrameLayout flFragmentContainer;

  public ActivityMapExplorationIntroductionBinding(ConstraintLayout rootView,
      FrameLayout flFragmentContainer) {
    this.rootView = rootView;
    this.flFragmentContainer = flFragmentContainer;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ActivityMapExplorationIntroductionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the parent's layout params still apply, then adds the view only
   * if attachToParent is true; the parent must then be non-null.
   */
  public static ActivityMapExplorationIntroductionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_map_exploration_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast throws ClassCastException for a root that is not a ConstraintLayout, and
   * flFragmentContainer is null if the layout lacks its id.
   */
  public static ActivityMapExplorationIntroductionBinding bind(View rootView) {
    return new ActivityMapExplorationIntroductionBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.fl_fragment_container));
  }
}
