/*
 * Inflates or binds the R.layout.activity_troubleshootings_search_on_wifi layout and keeps its
 * root and two text views as final fields. Both inflate overloads funnel into bind. bind casts the
 * root to RelativeLayout, finds the subtitle and title by id, and builds an instance only when
 * both are present. Otherwise it throws a NullPointerException naming the first id that was
 * absent. rlTroubleshootingsSearchRobotOnWifi and getRoot refer to the same view.
 */
package com.zensavo.dralalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zensavo.dralalor.R;

public final class ActivityTroubleshootingsSearchOnWifiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlTroubleshootingsSearchRobotOnWifi;

  @NonNull
  public final TextView tvTroubleshootingsSearchRobotOnWifiSubtitle;

  @NonNull
  public final TextView tvTroubleshootingsSearchRobotOnWifiTitle;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private ActivityTroubleshootingsSearchOnWifiBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlTroubleshootingsSearchRobotOnWifi,
      @NonNull TextView tvTroubleshootingsSearchRobotOnWifiSubtitle,
      @NonNull TextView tvTroubleshootingsSearchRobotOnWifiTitle) {
    this.rootView = rootView;
    this.rlTroubleshootingsSearchRobotOnWifi = rlTroubleshootingsSearchRobotOnWifi;
    this.tvTroubleshootingsSearchRobotOnWifiSubtitle = tvTroubleshootingsSearchRobotOnWifiSubtitle;
    this.tvTroubleshootingsSearchRobotOnWifiTitle = tvTroubleshootingsSearchRobotOnWifiTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTroubleshootingsSearchOnWifiBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the view is only inflated, not
    // placed anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTroubleshootingsSearchOnWifiBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached. The parent, when given, only supplies layout params,
    // and adding the root to it is left to the check below.
    View root = inflater.inflate(R.layout.activity_troubleshootings_search_on_wifi, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTroubleshootingsSearchOnWifiBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be named in the exception.
    int id;
    // The cast comes first, so a root of the wrong type throws ClassCastException before id is
    // ever assigned. Only the two text view lookups can break out, and each break leaves id
    // assigned.
    missingId: {
      RelativeLayout rlTroubleshootingsSearchRobotOnWifi = (RelativeLayout) rootView;

      // The subtitle is checked before the title, so when both are absent the error names the
      // subtitle's id.
      id = R.id.tv_troubleshootings_search_robot_on_wifi_subtitle;
      TextView tvTroubleshootingsSearchRobotOnWifiSubtitle = rootView.findViewById(id);
      if (tvTroubleshootingsSearchRobotOnWifiSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_troubleshootings_search_robot_on_wifi_title;
      TextView tvTroubleshootingsSearchRobotOnWifiTitle = rootView.findViewById(id);
      if (tvTroubleshootingsSearchRobotOnWifiTitle == null) {
        break missingId;
      }

      return new ActivityTroubleshootingsSearchOnWifiBinding((RelativeLayout) rootView,
          rlTroubleshootingsSearchRobotOnWifi, tvTroubleshootingsSearchRobotOnWifiSubtitle,
          tvTroubleshootingsSearchRobotOnWifiTitle);
    }
    // Converts the failed id to its resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
