/*
 * Binds the view_remote_control_component_layout, whose root is a RelativeLayout rather than a
 * ConstraintLayout. The root holds an opaque background view and a RemoteControlComponentDrawer.
 * inflate inflates the layout and calls bind. bind finds both children by id, background first,
 * and throws a NullPointerException naming the first one missing.
 */
package com.zensavo.dralalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zensavo.dralalor.R;
import com.zensavo.dralalor.widget.remotecontrol.component.view.RemoteControlComponentDrawer;

public final class ViewRemoteControlComponentLayoutBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so getRoot returns that type and bind's cast requires the inflated
   * root to be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View opaqueBackground;

  @NonNull
  public final RemoteControlComponentDrawer remoteComponentDrawer;

  private ViewRemoteControlComponentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull View opaqueBackground,
      @NonNull RemoteControlComponentDrawer remoteComponentDrawer) {
    this.rootView = rootView;
    this.opaqueBackground = opaqueBackground;
    this.remoteComponentDrawer = remoteComponentDrawer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRemoteControlComponentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRemoteControlComponentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root. Attaching is done by hand
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_remote_control_component_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRemoteControlComponentLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      // Both ids are read from the com.zensavo.aspitefal R class, not this module's R.
      id = com.zensavo.aspitefal.R.id.opaqueBackground;
      View opaqueBackground = rootView.findViewById(id);
      if (opaqueBackground == null) {
        break missingId;
      }

      id = com.zensavo.aspitefal.R.id.remoteComponentDrawer;
      RemoteControlComponentDrawer remoteComponentDrawer = rootView.findViewById(id);
      if (remoteComponentDrawer == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after both children are found.
      return new ViewRemoteControlComponentLayoutBinding((RelativeLayout) rootView, opaqueBackground,
          remoteComponentDrawer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
