/*
 * Holds the views of the map exploration success layout: a RelativeLayout root, two buttons, a
 * FrameLayout container, two LinearLayouts and a description TextView. Both inflate overloads pass
 * their view into bind, which resolves the six children by id in a fixed order and constructs the
 * binding only if all of them are present. The fields are final and filled once in the private
 * constructor, so a binding keeps the same view references for its whole life.
 */
package com.zensavo.dralalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zensavo.dralalor.R;

public final class FragmentMapExplorationSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnMapExplorationSuccessRestartExplore;

  @NonNull
  public final Button btnMapExplorationSuccessValid;

  @NonNull
  public final FrameLayout flMapExplorationSuccessContainer;

  @NonNull
  public final LinearLayout llMapExplorationSuccessBottomButtons;

  @NonNull
  public final LinearLayout llMapExplorationSuccessBottomView;

  @NonNull
  public final TextView tvMapExplorationSuccessDescription;

  private FragmentMapExplorationSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnMapExplorationSuccessRestartExplore,
      @NonNull Button btnMapExplorationSuccessValid,
      @NonNull FrameLayout flMapExplorationSuccessContainer,
      @NonNull LinearLayout llMapExplorationSuccessBottomButtons,
      @NonNull LinearLayout llMapExplorationSuccessBottomView,
      @NonNull TextView tvMapExplorationSuccessDescription) {
    this.rootView = rootView;
    this.btnMapExplorationSuccessRestartExplore = btnMapExplorationSuccessRestartExplore;
    this.btnMapExplorationSuccessValid = btnMapExplorationSuccessValid;
    this.flMapExplorationSuccessContainer = flMapExplorationSuccessContainer;
    this.llMapExplorationSuccessBottomButtons = llMapExplorationSuccessBottomButtons;
    this.llMapExplorationSuccessBottomView = llMapExplorationSuccessBottomView;
    this.tvMapExplorationSuccessDescription = tvMapExplorationSuccessDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapExplorationSuccessBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapExplorationSuccessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view by hand keeps the inflated root, not the parent, as
    // the view handed to bind.
    View root = inflater.inflate(R.layout.fragment_map_exploration_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapExplorationSuccessBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run top to bottom, so when several children are missing only the first one in this
    // order is reported.
    missingId: {
      id = R.id.btn_map_exploration_success_restart_explore;
      Button btnMapExplorationSuccessRestartExplore = rootView.findViewById(id);
      if (btnMapExplorationSuccessRestartExplore == null) {
        break missingId;
      }

      // For example, if restart_explore is found but this button is not, the block exits here with
      // id set to btn_map_exploration_success_valid, and the exception message ends in
      // id/btn_map_exploration_success_valid.
      id = R.id.btn_map_exploration_success_valid;
      Button btnMapExplorationSuccessValid = rootView.findViewById(id);
      if (btnMapExplorationSuccessValid == null) {
        break missingId;
      }

      id = R.id.fl_map_exploration_success_container;
      FrameLayout flMapExplorationSuccessContainer = rootView.findViewById(id);
      if (flMapExplorationSuccessContainer == null) {
        break missingId;
      }

      id = R.id.ll_map_exploration_success_bottom_buttons;
      LinearLayout llMapExplorationSuccessBottomButtons = rootView.findViewById(id);
      if (llMapExplorationSuccessBottomButtons == null) {
        break missingId;
      }

      id = R.id.ll_map_exploration_success_bottom_view;
      LinearLayout llMapExplorationSuccessBottomView = rootView.findViewById(id);
      if (llMapExplorationSuccessBottomView == null) {
        break missingId;
      }

      id = R.id.tv_map_exploration_success_description;
      TextView tvMapExplorationSuccessDescription = rootView.findViewById(id);
      if (tvMapExplorationSuccessDescription == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with a ClassCastException, even after
      // every child was found.
      return new FragmentMapExplorationSuccessBinding((RelativeLayout) rootView,
          btnMapExplorationSuccessRestartExplore, btnMapExplorationSuccessValid,
          flMapExplorationSuccessContainer, llMapExplorationSuccessBottomButtons,
          llMapExplorationSuccessBottomView, tvMapExplorationSuccessDescription);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the exception
    // text, and throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
