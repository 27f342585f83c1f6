/*
 * Gives typed access to the views of the item_maintenance_list layout, whose root is a
 * RelativeLayout holding two ImageViews and a TextView. Both inflate overloads end in bind. bind
 * builds the holder only when all three children are found by id, and otherwise throws an
 * exception naming the first id that is missing.
 */
package com.zensavo.dralalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zensavo.dralalor.R;

/**
 * Instances come only from bind, so every public field refers to a view found under the root that
 * was passed in.
 */
public final class ItemMaintenanceListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivItemMaintenanceBadge;

  @NonNull
  public final ImageView ivItemMaintenanceIllustration;

  @NonNull
  public final TextView tvItemMaintenance;

  private ItemMaintenanceListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivItemMaintenanceBadge, @NonNull ImageView ivItemMaintenanceIllustration,
      @NonNull TextView tvItemMaintenance) {
    this.rootView = rootView;
    this.ivItemMaintenanceBadge = ivItemMaintenanceBadge;
    this.ivItemMaintenanceIllustration = ivItemMaintenanceIllustration;
    this.tvItemMaintenance = tvItemMaintenance;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMaintenanceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMaintenanceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets a non-null parent supply layout params, and
    // attaching is done separately below. Passing true for attachToParent needs a non-null parent,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.item_maintenance_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMaintenanceListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A break leaves the block with id still holding the lookup that failed, skipping the return
    // and reaching the throw. For example, if the badge is found but the illustration is not, the
    // message names iv_item_maintenance_illustration.
    missingId: {
      id = R.id.iv_item_maintenance_badge;
      ImageView ivItemMaintenanceBadge = rootView.findViewById(id);
      if (ivItemMaintenanceBadge == null) {
        break missingId;
      }

      id = R.id.iv_item_maintenance_illustration;
      ImageView ivItemMaintenanceIllustration = rootView.findViewById(id);
      if (ivItemMaintenanceIllustration == null) {
        break missingId;
      }

      id = R.id.tv_item_maintenance;
      TextView tvItemMaintenance = rootView.findViewById(id);
      if (tvItemMaintenance == null) {
        break missingId;
      }

      // The view passed to bind must be the layout's RelativeLayout root; any other type fails
      // this cast with a ClassCastException.
      return new ItemMaintenanceListBinding((RelativeLayout) rootView, ivItemMaintenanceBadge,
          ivItemMaintenanceIllustration, tvItemMaintenance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
