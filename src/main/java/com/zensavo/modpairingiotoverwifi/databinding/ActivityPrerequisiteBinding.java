/*
 * Holds typed references to the root FrameLayout of activity_prerequisite and the FrameLayout with
 * id flFragmentContainer, and inflate builds both from the layout.
 */
package com.zensavo.modpairingiotoverwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.zensavo.aspitefal.R;

/**
 * View binding for activity_prerequisite: the root and the container that holds the prerequisite list.
 */
public final class ActivityPrerequisiteBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout flFragmentContainer;

  private ActivityPrerequisiteBinding(FrameLayout rootView, FrameLayout flFragmentContainer) {
    this.rootView = rootView;
    this.flFragmentContainer = flFragmentContainer;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ActivityPrerequisiteBinding inflate(LayoutInflater inflater) {
    // The layout is inflated with no parent, so the caller must attach getRoot itself, for example
    // as the activity's content view.
    View root = inflater.inflate(R.layout.activity_prerequisite, null, false);
    return new ActivityPrerequisiteBinding((FrameLayout) root, root.findViewById(R.id.flFragmentContainer));
  }
}
