/*
 * Wraps the inflated map exploration requirement layout, holding its ConstraintLayout root, a next
 * button and a list RecyclerView in fields set once by the private constructor. Callers either
 * inflate the layout through one of the two inflate overloads or pass an existing view to bind.
 * Both paths end in bind, which looks up each child by id and builds the object only when every
 * child is found. A missing child stops construction with a NullPointerException that names that
 * id.
 */
package com.zensavo.dralalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zensavo.dralalor.R;

public final class FragmentMapExplorationRequirementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btMapExplorationRequirementNext;

  @NonNull
  public final RecyclerView rvMapExplorationRequirementList;

  private FragmentMapExplorationRequirementBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btMapExplorationRequirementNext,
      @NonNull RecyclerView rvMapExplorationRequirementList) {
    this.rootView = rootView;
    this.btMapExplorationRequirementNext = btMapExplorationRequirementNext;
    this.rvMapExplorationRequirementList = rvMapExplorationRequirementList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapExplorationRequirementBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapExplorationRequirementBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false, so the parent only supplies layout parameters and the
    // returned view is this layout's own root rather than the parent; attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.fragment_map_exploration_requirement, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapExplorationRequirementBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the return and lands on the error path, with id
    // still holding the lookup that failed.
    missingId: {
      id = R.id.bt_map_exploration_requirement_next;
      Button btMapExplorationRequirementNext = rootView.findViewById(id);
      if (btMapExplorationRequirementNext == null) {
        break missingId;
      }

      id = R.id.rv_map_exploration_requirement_list;
      RecyclerView rvMapExplorationRequirementList = rootView.findViewById(id);
      if (rvMapExplorationRequirementList == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; any other view type makes this cast throw a
      // ClassCastException.
      return new FragmentMapExplorationRequirementBinding((ConstraintLayout) rootView,
          btMapExplorationRequirementNext, rvMapExplorationRequirementList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
