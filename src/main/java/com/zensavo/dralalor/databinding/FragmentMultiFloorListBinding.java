/*
 * Binds the floor list layout: a ConstraintLayout root holding an add button, a RecyclerView for
 * the floors, and an empty-state LinearLayout with its image and text. The two inflate methods
 * build the view tree from the layout and pass it to bind. bind finds each of the five children by
 * id before calling the private constructor. The empty-state views and the list are held as
 * separate fields.
 */
package com.zensavo.dralalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zensavo.dralalor.R;

public final class FragmentMultiFloorListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnFloorsListAdd;

  @NonNull
  public final ImageView ivFloorsListImageEmptyList;

  @NonNull
  public final LinearLayout llFloorsListEmptyView;

  @NonNull
  public final RecyclerView rvFloorsList;

  /**
   * The field is typed as AppCompatTextView rather than TextView, so the view with this id must be
   * that class, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvFloorsListDescriptionEmptyList;

  private FragmentMultiFloorListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnFloorsListAdd, @NonNull ImageView ivFloorsListImageEmptyList,
      @NonNull LinearLayout llFloorsListEmptyView, @NonNull RecyclerView rvFloorsList,
      @NonNull AppCompatTextView tvFloorsListDescriptionEmptyList) {
    this.rootView = rootView;
    this.btnFloorsListAdd = btnFloorsListAdd;
    this.ivFloorsListImageEmptyList = ivFloorsListImageEmptyList;
    this.llFloorsListEmptyView = llFloorsListEmptyView;
    this.rvFloorsList = rvFloorsList;
    this.tvFloorsListDescriptionEmptyList = tvFloorsListDescriptionEmptyList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMultiFloorListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMultiFloorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only lends layout parameters here; the view is added to it
    // afterwards only if attachToParent is set.
    View root = inflater.inflate(R.layout.fragment_multi_floor_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMultiFloorListBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // The lookup order is add button, empty image, empty view, list, then empty text; the first
    // null in that order ends the block and is the one named in the exception.
    missingId: {
      id = R.id.btn_floors_list_add;
      Button btnFloorsListAdd = rootView.findViewById(id);
      if (btnFloorsListAdd == null) {
        break missingId;
      }

      id = R.id.iv_floors_list_image_empty_list;
      ImageView ivFloorsListImageEmptyList = rootView.findViewById(id);
      if (ivFloorsListImageEmptyList == null) {
        break missingId;
      }

      id = R.id.ll_floors_list_empty_view;
      LinearLayout llFloorsListEmptyView = rootView.findViewById(id);
      if (llFloorsListEmptyView == null) {
        break missingId;
      }

      id = R.id.rv_floors_list;
      RecyclerView rvFloorsList = rootView.findViewById(id);
      if (rvFloorsList == null) {
        break missingId;
      }

      id = R.id.tv_floors_list_description_empty_list;
      AppCompatTextView tvFloorsListDescriptionEmptyList = rootView.findViewById(id);
      if (tvFloorsListDescriptionEmptyList == null) {
        break missingId;
      }

      return new FragmentMultiFloorListBinding((ConstraintLayout) rootView, btnFloorsListAdd,
          ivFloorsListImageEmptyList, llFloorsListEmptyView, rvFloorsList,
          tvFloorsListDescriptionEmptyList);
    }
    // For example, if only rv_floors_list is absent, id holds that id and the exception reads
    // "Missing required view with ID: " followed by a name ending in id/rv_floors_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
