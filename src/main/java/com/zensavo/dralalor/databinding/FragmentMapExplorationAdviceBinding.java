/*
 * Holds typed references to the fragment_map_exploration_advice layout: a ConstraintLayout root
 * containing a Button and a RecyclerView. Both inflate overloads create the tree and call bind.
 * bind performs the lookups and is the only caller of the private constructor, so a returned
 * binding always has both views.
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

public final class FragmentMapExplorationAdviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btMapExplorationAdviceStart;

  @NonNull
  public final RecyclerView rvMapExplorationAdviceList;

  private FragmentMapExplorationAdviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btMapExplorationAdviceStart,
      @NonNull RecyclerView rvMapExplorationAdviceList) {
    this.rootView = rootView;
    this.btMapExplorationAdviceStart = btMapExplorationAdviceStart;
    this.rvMapExplorationAdviceList = rvMapExplorationAdviceList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapExplorationAdviceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root's layout_* attributes are not resolved and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapExplorationAdviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to derive LayoutParams. Attaching is done by hand afterwards and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_map_exploration_advice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapExplorationAdviceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The button is looked up first. For example, a layout with the list but without
    // bt_map_exploration_advice_start breaks out at once with id set to the button's id, and the
    // list is never searched.
    missingId: {
      id = R.id.bt_map_exploration_advice_start;
      Button btMapExplorationAdviceStart = rootView.findViewById(id);
      if (btMapExplorationAdviceStart == null) {
        break missingId;
      }

      id = R.id.rv_map_exploration_advice_list;
      RecyclerView rvMapExplorationAdviceList = rootView.findViewById(id);
      if (rvMapExplorationAdviceList == null) {
        break missingId;
      }

      // Casting assumes the layout root is a ConstraintLayout; a different root type throws
      // ClassCastException.
      return new FragmentMapExplorationAdviceBinding((ConstraintLayout) rootView,
          btMapExplorationAdviceStart, rvMapExplorationAdviceList);
    }
    // The id of the first absent view is resolved to its package:id/entry name so the exception
    // identifies it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
