/*
 * Binds activity_map_exploration_requirement, exposing its ConstraintLayout root and the
 * FrameLayout fl_fragment_container inside it. Each inflate variant ends in bind, which does a
 * single findViewById. bind then either returns a new instance or throws a NullPointerException
 * whose message carries the resource name of the missing id.
 */
package com.zensavo.dralalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zensavo.dralalor.R;

/**
 * A view binding class for the layout resource {@code
 * R.layout.activity_map_exploration_requirement}.
 */
public final class ActivityMapExplorationRequirementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flFragmentContainer;

  private ActivityMapExplorationRequirementBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flFragmentContainer) {
    this.rootView = rootView;
    this.flFragmentContainer = flFragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapExplorationRequirementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapExplorationRequirementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the root itself even when a parent is given; the parent only supplies
    // layout params, and adding it is left to the check below.
    View root = inflater.inflate(R.layout.activity_map_exploration_requirement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapExplorationRequirementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_fragment_container;
      FrameLayout flFragmentContainer = (FrameLayout) rootView.findViewById(id);
      if (flFragmentContainer == null) {
        break missingId;
      }

      return new ActivityMapExplorationRequirementBinding((ConstraintLayout) rootView,
          flFragmentContainer);
    }
    // getResourceName gives the full package:type/entry name, so the failure points at the exact
    // missing id, here fl_fragment_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
