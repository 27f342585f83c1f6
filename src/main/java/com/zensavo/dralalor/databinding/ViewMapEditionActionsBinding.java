package com.zensavo.dralalor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavo.aspitefal.R;

/**
 * Holds the map-edition action views: merge, split and zones, each an icon inside its own
 * container row.
 */
public final class ViewMapEditionActionsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMapEditionActionMerge;

  @NonNull
  public final ImageView ivMapEditionActionSplit;

  @NonNull
  public final ImageView ivMapEditionActionZones;

  @NonNull
  public final LinearLayout llMapEditionActionMergeContainer;

  @NonNull
  public final LinearLayout llMapEditionActionSplitContainer;

  @NonNull
  public final LinearLayout llMapEditionActionZonesContainer;

  public ViewMapEditionActionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMapEditionActionMerge, @NonNull ImageView ivMapEditionActionSplit,
      @NonNull ImageView ivMapEditionActionZones,
      @NonNull LinearLayout llMapEditionActionMergeContainer,
      @NonNull LinearLayout llMapEditionActionSplitContainer,
      @NonNull LinearLayout llMapEditionActionZonesContainer) {
    this.rootView = rootView;
    this.ivMapEditionActionMerge = ivMapEditionActionMerge;
    this.ivMapEditionActionSplit = ivMapEditionActionSplit;
    this.ivMapEditionActionZones = ivMapEditionActionZones;
    this.llMapEditionActionMergeContainer = llMapEditionActionMergeContainer;
    this.llMapEditionActionSplitContainer = llMapEditionActionSplitContainer;
    this.llMapEditionActionZonesContainer = llMapEditionActionZonesContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Looks up every required child view in a fixed order and fails on the first one that is absent.
   */
  @NonNull
  public static ViewMapEditionActionsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before searching, so after a break the exception names exactly
    // the view that was not found.
    missingId: {
      id = R.id.iv_map_edition_action_merge;
      ImageView ivMapEditionActionMerge = (ImageView) ViewBindings.a(R.id.iv_map_edition_action_merge, rootView);
      if (ivMapEditionActionMerge == null) {
        break missingId;
      }

      id = R.id.iv_map_edition_action_split;
      ImageView ivMapEditionActionSplit = (ImageView) ViewBindings.a(R.id.iv_map_edition_action_split, rootView);
      if (ivMapEditionActionSplit == null) {
        break missingId;
      }

      id = R.id.iv_map_edition_action_zones;
      ImageView ivMapEditionActionZones = (ImageView) ViewBindings.a(R.id.iv_map_edition_action_zones, rootView);
      if (ivMapEditionActionZones == null) {
        break missingId;
      }

      id = R.id.ll_map_edition_action_merge_container;
      LinearLayout llMapEditionActionMergeContainer = (LinearLayout) ViewBindings.a(R.id.ll_map_edition_action_merge_container, rootView);
      if (llMapEditionActionMergeContainer == null) {
        break missingId;
      }

      id = R.id.ll_map_edition_action_split_container;
      LinearLayout llMapEditionActionSplitContainer = (LinearLayout) ViewBindings.a(R.id.ll_map_edition_action_split_container, rootView);
      if (llMapEditionActionSplitContainer == null) {
        break missingId;
      }

      id = R.id.ll_map_edition_action_zones_container;
      LinearLayout llMapEditionActionZonesContainer = (LinearLayout) ViewBindings.a(R.id.ll_map_edition_action_zones_container, rootView);
      if (llMapEditionActionZonesContainer == null) {
        break missingId;
      }

      // The actions row and the three labels must exist in the layout even though the binding
      // keeps no field for them.
      id = R.id.ll_map_edition_actions;
      LinearLayout llMapEditionActions = (LinearLayout) ViewBindings.a(R.id.ll_map_edition_actions, rootView);
      if (llMapEditionActions == null) {
        break missingId;
      }

      id = R.id.tv_map_edition_action_merge;
      TextView tvMapEditionActionMerge = (TextView) ViewBindings.a(R.id.tv_map_edition_action_merge, rootView);
      if (tvMapEditionActionMerge == null) {
        break missingId;
      }

      id = R.id.tv_map_edition_action_split;
      TextView tvMapEditionActionSplit = (TextView) ViewBindings.a(R.id.tv_map_edition_action_split, rootView);
      if (tvMapEditionActionSplit == null) {
        break missingId;
      }

      id = R.id.tv_map_edition_action_zones;
      TextView tvMapEditionActionZones = (TextView) ViewBindings.a(R.id.tv_map_edition_action_zones, rootView);
      if (tvMapEditionActionZones == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view of any other type fails with a
      // ClassCastException.
      return new ViewMapEditionActionsBinding((ConstraintLayout) rootView, ivMapEditionActionMerge,
          ivMapEditionActionSplit, ivMapEditionActionZones, llMapEditionActionMergeContainer,
          llMapEditionActionSplitContainer, llMapEditionActionZonesContainer);
    }
    // Reached only through a break, when one of the lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
