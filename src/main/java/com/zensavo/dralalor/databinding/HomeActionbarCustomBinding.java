/*
 * Gives typed access to a bell ImageView and two TextViews inside the home_actionbar_custom
 * layout, rooted at a ConstraintLayout. The one-argument inflate delegates to the three-argument
 * form, which inflates and optionally attaches before calling bind; bind resolves each view by id
 * and either returns a complete binding or throws, naming the first missing id.
 */
package com.zensavo.dralalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zensavo.dralalor.R;

@SuppressWarnings("unused")
public final class HomeActionbarCustomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNotificationCenterBell;

  @NonNull
  public final TextView tvHomeActionbarTitle;

  @NonNull
  public final TextView tvNotificationCenterNewEventsNumber;

  private HomeActionbarCustomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivNotificationCenterBell, @NonNull TextView tvHomeActionbarTitle,
      @NonNull TextView tvNotificationCenterNewEventsNumber) {
    this.rootView = rootView;
    this.ivNotificationCenterBell = ivNotificationCenterBell;
    this.tvHomeActionbarTitle = tvHomeActionbarTitle;
    this.tvNotificationCenterNewEventsNumber = tvNotificationCenterNewEventsNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActionbarCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching, so the returned root has no
    // parent and no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActionbarCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_actionbar_custom, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so if bind then throws, the root has already been added to
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActionbarCustomBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups stop at the first null: with the bell found but tv_home_actionbar_title missing, id
    // holds that title's id when control reaches the throw.
    missingId: {
      id = R.id.iv_notification_center_bell;
      ImageView ivNotificationCenterBell = rootView.findViewById(id);
      if (ivNotificationCenterBell == null) {
        break missingId;
      }

      id = R.id.tv_home_actionbar_title;
      TextView tvHomeActionbarTitle = rootView.findViewById(id);
      if (tvHomeActionbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_notification_center_new_events_number;
      TextView tvNotificationCenterNewEventsNumber = rootView.findViewById(id);
      if (tvNotificationCenterNewEventsNumber == null) {
        break missingId;
      }

      return new HomeActionbarCustomBinding((ConstraintLayout) rootView, ivNotificationCenterBell,
          tvHomeActionbarTitle, tvNotificationCenterNewEventsNumber);
    }
    // Only reached through a break, so id is always the id of a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
