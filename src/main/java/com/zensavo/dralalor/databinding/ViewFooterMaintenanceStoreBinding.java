/*
 * Binds the view_footer_maintenance_store layout to a button, a stripe image and a message text
 * view under a ConstraintLayout root. The inflate overloads build the tree, can add it to a
 * parent, and always finish in bind. bind searches the root for each view by id, in the order
 * button, stripe, message. It returns a binding only when all three are found; otherwise it throws
 * naming the first missing id.
 */
package com.zensavo.dralalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zensavo.dralalor.R;

public final class ViewFooterMaintenanceStoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnMaintenanceAccessoriesButton;

  @NonNull
  public final AppCompatImageView ivMaintenanceAccessoriesStripe;

  @NonNull
  public final TextView tvMaintenanceAccessoriesMessage;

  private ViewFooterMaintenanceStoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnMaintenanceAccessoriesButton,
      @NonNull AppCompatImageView ivMaintenanceAccessoriesStripe,
      @NonNull TextView tvMaintenanceAccessoriesMessage) {
    this.rootView = rootView;
    this.btnMaintenanceAccessoriesButton = btnMaintenanceAccessoriesButton;
    this.ivMaintenanceAccessoriesStripe = ivMaintenanceAccessoriesStripe;
    this.tvMaintenanceAccessoriesMessage = tvMaintenanceAccessoriesMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFooterMaintenanceStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout_ attributes are not turned
    // into layout params until the caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFooterMaintenanceStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the parent only supplies layout params, and attaching is
    // done by addView. attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.view_footer_maintenance_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFooterMaintenanceStoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id still set to that view's id. If the stripe image is
    // missing, the message lookup never runs and the stripe id is reported.
    missingId: {
      id = R.id.btn_maintenance_accessories_button;
      Button btnMaintenanceAccessoriesButton = rootView.findViewById(id);
      if (btnMaintenanceAccessoriesButton == null) {
        break missingId;
      }

      id = R.id.iv_maintenance_accessories_stripe;
      AppCompatImageView ivMaintenanceAccessoriesStripe = rootView.findViewById(id);
      if (ivMaintenanceAccessoriesStripe == null) {
        break missingId;
      }

      id = R.id.tv_maintenance_accessories_message;
      TextView tvMaintenanceAccessoriesMessage = rootView.findViewById(id);
      if (tvMaintenanceAccessoriesMessage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; any other root type throws
      // ClassCastException.
      return new ViewFooterMaintenanceStoreBinding((ConstraintLayout) rootView,
          btnMaintenanceAccessoriesButton, ivMaintenanceAccessoriesStripe,
          tvMaintenanceAccessoriesMessage);
    }
    // The missing id is resolved to its full resource name so the exception message names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
