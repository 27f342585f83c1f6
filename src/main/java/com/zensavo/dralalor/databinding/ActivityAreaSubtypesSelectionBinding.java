/*
 * Binds the activity_area_subtypes_selection layout, a RelativeLayout root that holds one
 * FamiliarRecyclerView. inflate builds the view tree and passes it to bind. bind finds the
 * recycler by id and wraps both views in an instance. A missing recycler ends in a
 * NullPointerException naming the id, so no instance is built around a null view.
 */
package com.zensavo.dralalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;

import com.zensavo.dralalor.R;

/**
 * A view binding class for the layout resource {@code R.layout.activity_area_subtypes_selection}.
 */
public final class ActivityAreaSubtypesSelectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FamiliarRecyclerView rvAreasSubtypesSeclection;

  private ActivityAreaSubtypesSelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull FamiliarRecyclerView rvAreasSubtypesSeclection) {
    this.rootView = rootView;
    this.rvAreasSubtypesSeclection = rvAreasSubtypesSeclection;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAreaSubtypesSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAreaSubtypesSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_area_subtypes_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAreaSubtypesSelectionBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup jump past the return straight to the shared error
    // path.
    missingId: {
      id = R.id.rv_areas_subtypes_seclection;
      FamiliarRecyclerView rvAreasSubtypesSeclection = (FamiliarRecyclerView) rootView.findViewById(id);
      if (rvAreasSubtypesSeclection == null) {
        break missingId;
      }

      // The cast assumes rootView is the layout's RelativeLayout root; a root of another type
      // throws ClassCastException here.
      return new ActivityAreaSubtypesSelectionBinding((RelativeLayout) rootView,
          rvAreasSubtypesSeclection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
