/*
 * Holds typed references to the fragment_map_exploration_in_progress layout: a RelativeLayout root
 * with a Button, a FrameLayout container and two TextViews. Both inflate overloads create the tree
 * and pass it to bind, which is also used directly on an existing view. bind resolves all four
 * children in order and is the only caller of the private constructor. A binding therefore never
 * exists with any of these fields null.
 */
package com.zensavo.dralalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zensavo.dralalor.R;

public final class FragmentMapExplorationInProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnMapExplorationInProgressCancel;

  @NonNull
  public final FrameLayout flMapLiveExploreContainer;

  @NonNull
  public final TextView tvMapExplorationInProgressDescription;

  @NonNull
  public final TextView tvMapExplorationInProgressTitle;

  private FragmentMapExplorationInProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnMapExplorationInProgressCancel,
      @NonNull FrameLayout flMapLiveExploreContainer,
      @NonNull TextView tvMapExplorationInProgressDescription,
      @NonNull TextView tvMapExplorationInProgressTitle) {
    this.rootView = rootView;
    this.btnMapExplorationInProgressCancel = btnMapExplorationInProgressCancel;
    this.flMapLiveExploreContainer = flMapLiveExploreContainer;
    this.tvMapExplorationInProgressDescription = tvMapExplorationInProgressDescription;
    this.tvMapExplorationInProgressTitle = tvMapExplorationInProgressTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapExplorationInProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_* attributes are not resolved and the root is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapExplorationInProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only to build LayoutParams during inflation. The root is attached by hand
    // afterwards, so bind always gets the layout root, and attachToParent set to true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_map_exploration_in_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapExplorationInProgressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The button is checked first and the title last. For example, if only
    // tv_map_exploration_in_progress_title is missing, all three earlier lookups succeed and the
    // block exits with id holding the title's id.
    missingId: {
      id = R.id.btn_map_exploration_in_progress_cancel;
      Button btnMapExplorationInProgressCancel = rootView.findViewById(id);
      if (btnMapExplorationInProgressCancel == null) {
        break missingId;
      }

      id = R.id.fl_map_live_explore_container;
      FrameLayout flMapLiveExploreContainer = rootView.findViewById(id);
      if (flMapLiveExploreContainer == null) {
        break missingId;
      }

      id = R.id.tv_map_exploration_in_progress_description;
      TextView tvMapExplorationInProgressDescription = rootView.findViewById(id);
      if (tvMapExplorationInProgressDescription == null) {
        break missingId;
      }

      id = R.id.tv_map_exploration_in_progress_title;
      TextView tvMapExplorationInProgressTitle = rootView.findViewById(id);
      if (tvMapExplorationInProgressTitle == null) {
        break missingId;
      }

      // The cast expects a RelativeLayout root; any other root view type throws
      // ClassCastException.
      return new FragmentMapExplorationInProgressBinding((RelativeLayout) rootView,
          btnMapExplorationInProgressCancel, flMapLiveExploreContainer,
          tvMapExplorationInProgressDescription, tvMapExplorationInProgressTitle);
    }
    // The remaining id names the first view not found. It is turned into its package:id/entry
    // resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
