/*
 * Turns the fragment_map_edition_merge layout into typed view references. inflate builds the view
 * tree and hands its root to bind, which looks up the two buttons and the container by id and
 * passes them to the constructor. getRoot returns the ConstraintLayout root, the view a screen
 * displays.
 */
package com.zensavo.dralalor.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zensavo.dralalor.R;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the merge screen: its two buttons and the map container.
 */
public final class FragmentMapEditionMergeBinding implements ViewBinding {
  public final FrameLayout flMapEditionMergeContainer;
  public final Button btnMapEditionMergeCancel;
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final Button btnMapEditionMergeValid;

    public FragmentMapEditionMergeBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull Button btnMapEditionMergeCancel,
            @NonNull Button btnMapEditionMergeValid,
            @NonNull FrameLayout flMapEditionMergeContainer
    ) {
        this.rootLayout = rootLayout;
        this.btnMapEditionMergeValid = btnMapEditionMergeValid;
    this.btnMapEditionMergeCancel = btnMapEditionMergeCancel;
    this.flMapEditionMergeContainer = flMapEditionMergeContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

  /**
   * Uses a null parent and no attach, so no parent supplies layout params for the root.
   */
  public static FragmentMapEditionMergeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentMapEditionMergeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false, so this returns the layout root itself and not the parent.
    // Attaching is done by addView, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_map_edition_merge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMapEditionMergeBinding bind(View rootView) {
    // The cast needs the layout root to be a ConstraintLayout. Both buttons are of type Button, so
    // swapping their ids would still compile and run, and would quietly bind cancel to valid.
    return new FragmentMapEditionMergeBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.btn_map_edition_merge_cancel),
        rootView.findViewById(R.id.btn_map_edition_merge_valid),
        rootView.findViewById(R.id.fl_map_edition_merge_container));
  }
}
