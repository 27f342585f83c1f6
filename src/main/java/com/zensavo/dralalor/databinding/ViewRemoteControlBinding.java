/*
 * Wraps the view_remote_control layout, whose ConstraintLayout root holds a single
 * RemoteControlComponentLayout found by id. inflate inflates the layout and hands the root to
 * bind. bind either returns the binding or throws a NullPointerException naming the missing id.
 */
package com.zensavo.dralalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zensavo.dralalor.R;
import com.zensavo.dralalor.widget.remotecontrol.component.view.RemoteControlComponentLayout;

public final class ViewRemoteControlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RemoteControlComponentLayout remoteControlLayout;

  private ViewRemoteControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull RemoteControlComponentLayout remoteControlLayout) {
    this.rootView = rootView;
    this.remoteControlLayout = remoteControlLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRemoteControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRemoteControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout's own root. Attaching to parent happens
    // separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_remote_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRemoteControlBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      // This id comes from the com.zensavo.aspitefal R class, not this module's R.
      id = com.zensavo.aspitefal.R.id.remoteControlLayout;
      RemoteControlComponentLayout remoteControlLayout = rootView.findViewById(id);
      if (remoteControlLayout == null) {
        break missingId;
      }

      // The cast runs only after the child is found. A root of the wrong type therefore surfaces
      // here as a ClassCastException, not as the missing-view error.
      return new ViewRemoteControlBinding((ConstraintLayout) rootView, remoteControlLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
