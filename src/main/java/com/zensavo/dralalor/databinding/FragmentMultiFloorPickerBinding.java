/*
 * Binds the floor picker layout, whose only required child is the floors RecyclerView inside a
 * ConstraintLayout root. inflate builds the tree and hands it to bind, which either returns the
 * binding or throws a NullPointerException naming rv_floors_list.
 */
package com.zensavo.dralalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zensavo.dralalor.R;

public final class FragmentMultiFloorPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvFloorsList;

  private FragmentMultiFloorPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvFloorsList) {
    this.rootView = rootView;
    this.rvFloorsList = rvFloorsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMultiFloorPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMultiFloorPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_multi_floor_picker, parent, false);
    // Attaching needs a non-null parent; when attachToParent is false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMultiFloorPickerBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // The rv_floors_list id is also looked up by other bindings; findViewById only searches this
      // root's subtree, so each binding gets the list from its own layout.
      id = R.id.rv_floors_list;
      RecyclerView rvFloorsList = rootView.findViewById(id);
      if (rvFloorsList == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout throws a ClassCastException here.
      return new FragmentMultiFloorPickerBinding((ConstraintLayout) rootView, rvFloorsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
