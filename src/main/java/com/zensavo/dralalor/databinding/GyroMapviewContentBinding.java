/*
 * Binds the gyro_mapview_content layout: inflate builds the tree, bind checks for a FrameLayout
 * and a ProgressBar by id, and the private constructor stores them with the root ConstraintLayout.
 * A lookup that returns null makes bind throw instead of returning a partly filled object.
 */
package com.zensavo.dralalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zensavo.dralalor.R;

@SuppressWarnings("unused")
public final class GyroMapviewContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flGyroMapEditContainer;

  @NonNull
  public final ProgressBar pbMapExplorationEdit;

  private GyroMapviewContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flGyroMapEditContainer, @NonNull ProgressBar pbMapExplorationEdit) {
    this.rootView = rootView;
    this.flGyroMapEditContainer = flGyroMapEditContainer;
    this.pbMapExplorationEdit = pbMapExplorationEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GyroMapviewContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GyroMapviewContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the root is added to it below, and only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.gyro_mapview_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GyroMapviewContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The two lookups run in order; if fl_gyro_map_edit_container is absent, the ProgressBar is
    // never searched and id names the FrameLayout in the exception.
    missingId: {
      id = R.id.fl_gyro_map_edit_container;
      FrameLayout flGyroMapEditContainer = rootView.findViewById(id);
      if (flGyroMapEditContainer == null) {
        break missingId;
      }

      id = R.id.pb_map_exploration_edit;
      ProgressBar pbMapExplorationEdit = rootView.findViewById(id);
      if (pbMapExplorationEdit == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new GyroMapviewContentBinding((ConstraintLayout) rootView, flGyroMapEditContainer,
          pbMapExplorationEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
