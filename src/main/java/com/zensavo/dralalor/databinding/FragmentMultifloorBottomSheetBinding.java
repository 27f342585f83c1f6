/*
 * Binds the multi-floor bottom sheet layout, a ConstraintLayout root with a floors RecyclerView
 * and a floors TextView. Inflating goes through bind, which finds both children by id and throws a
 * NullPointerException naming the first one that is absent.
 */
package com.zensavo.dralalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zensavo.dralalor.R;

public final class FragmentMultifloorBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvFloorsList;

  @NonNull
  public final AppCompatTextView tvFloors;

  private FragmentMultifloorBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvFloorsList, @NonNull AppCompatTextView tvFloors) {
    this.rootView = rootView;
    this.rvFloorsList = rvFloorsList;
    this.tvFloors = tvFloors;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMultifloorBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMultifloorBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the returned view is this layout's root; it is added to parent
    // only if attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_multifloor_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMultifloorBottomSheetBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // rv_floors_list is checked before tv_floors, so when both are missing only rv_floors_list is
    // reported.
    missingId: {
      id = R.id.rv_floors_list;
      RecyclerView rvFloorsList = rootView.findViewById(id);
      if (rvFloorsList == null) {
        break missingId;
      }

      id = R.id.tv_floors;
      AppCompatTextView tvFloors = rootView.findViewById(id);
      if (tvFloors == null) {
        break missingId;
      }

      return new FragmentMultifloorBottomSheetBinding((ConstraintLayout) rootView, rvFloorsList,
          tvFloors);
    }
    // This point is reached only through a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
