/*
 * Wraps an inflated map edition actions layout so callers get typed references to its views. bind
 * looks up ten child views by id in a fixed order. At the first one that is absent, it throws a
 * NullPointerException naming that view's resource. Of the ten, only the three icons and the three
 * action containers are kept as fields, alongside the root; the outer actions container and the
 * three labels must exist but are only checked. getRoot hands back the root ConstraintLayout that
 * bind received.
 */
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
 * Holds references only; nothing here inflates, so the layout must already exist when bind is
 * called.
 */
public final class ViewMapEditionActionsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView mergeIcon;

  @NonNull
  public final ImageView splitIcon;

  @NonNull
  public final ImageView zonesIcon;

  @NonNull
  public final LinearLayout llMapEditionActionMergeContainer;

  @NonNull
  public final LinearLayout llMapEditionActionSplitContainer;

  @NonNull
  public final LinearLayout llMapEditionActionZonesContainer;

  /**
   * Stores the given views as they are; bind is the path that checks that each of them exists
   * before calling this.
   */
  public ViewMapEditionActionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mergeIcon, @NonNull ImageView splitIcon,
      @NonNull ImageView zonesIcon,
      @NonNull LinearLayout llMapEditionActionMergeContainer,
      @NonNull LinearLayout llMapEditionActionSplitContainer,
      @NonNull LinearLayout llMapEditionActionZonesContainer) {
    this.rootView = rootView;
    this.mergeIcon = mergeIcon;
    this.splitIcon = splitIcon;
    this.zonesIcon = zonesIcon;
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
   * Each lookup first records its id in id, so when a lookup returns null the break leaves the
   * labelled block and the code after it reports exactly that id.
   */
  @NonNull
  public static ViewMapEditionActionsBinding bind(@NonNull View rootView) {
    int id;
    // Every break jumps past the return to the error path; the return is reached only when all ten
    // lookups succeed.
    missingId: {
      id = R.id.iv_map_edition_action_merge;
      ImageView mergeIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_map_edition_action_merge);
      if (mergeIcon == null) {
        break missingId;
      }

      id = R.id.iv_map_edition_action_split;
      ImageView splitIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_map_edition_action_split);
      if (splitIcon == null) {
        break missingId;
      }

      id = R.id.iv_map_edition_action_zones;
      ImageView zonesIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_map_edition_action_zones);
      if (zonesIcon == null) {
        break missingId;
      }

      id = R.id.ll_map_edition_action_merge_container;
      LinearLayout llMapEditionActionMergeContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_map_edition_action_merge_container);
      if (llMapEditionActionMergeContainer == null) {
        break missingId;
      }

      id = R.id.ll_map_edition_action_split_container;
      LinearLayout llMapEditionActionSplitContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_map_edition_action_split_container);
      if (llMapEditionActionSplitContainer == null) {
        break missingId;
      }

      id = R.id.ll_map_edition_action_zones_container;
      LinearLayout llMapEditionActionZonesContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_map_edition_action_zones_container);
      if (llMapEditionActionZonesContainer == null) {
        break missingId;
      }

      // The outer actions container and the three labels below must be present, yet none of them
      // is passed to the constructor.
      id = R.id.ll_map_edition_actions;
      LinearLayout llMapEditionActions = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_map_edition_actions);
      if (llMapEditionActions == null) {
        break missingId;
      }

      id = R.id.tv_map_edition_action_merge;
      TextView tvMapEditionActionMerge = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_map_edition_action_merge);
      if (tvMapEditionActionMerge == null) {
        break missingId;
      }

      id = R.id.tv_map_edition_action_split;
      TextView tvMapEditionActionSplit = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_map_edition_action_split);
      if (tvMapEditionActionSplit == null) {
        break missingId;
      }

      id = R.id.tv_map_edition_action_zones;
      TextView tvMapEditionActionZones = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_map_edition_action_zones);
      if (tvMapEditionActionZones == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view of another type throws
      // ClassCastException even when every child is found.
      return new ViewMapEditionActionsBinding((ConstraintLayout) rootView, mergeIcon,
          splitIcon, zonesIcon, llMapEditionActionMergeContainer,
          llMapEditionActionSplitContainer, llMapEditionActionZonesContainer);
    }
    // getResourceName turns the numeric id back into its full package:type/entry resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
