/*
 * Binds the view_remote_control_component_header layout. Its ConstraintLayout root holds left,
 * center and right containers, battery and robot-state icon and text pairs, a robot-settings
 * RecyclerView, an arrow view and two dividers. Callers inflate the layout through either inflate
 * overload, or pass an already inflated root to bind. bind resolves the eleven children by id in a
 * fixed order and stops at the first absent one, throwing a NullPointerException with its resource
 * name. Otherwise it hands all of them to the private constructor.
 */
package com.zensavo.dralalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zensavo.dralalor.R;
import com.zensavo.dralalor.widget.remotecontrol.component.view.header.RemoteControlHeaderArrowView;

public final class ViewRemoteControlComponentHeaderBinding implements ViewBinding {
  /**
   * Unlike the three container fields, the root is not found by id; bind only casts it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivRemoteHeaderBatteryLevel;

  @NonNull
  public final AppCompatImageView ivRemoteHeaderRobotState;

  @NonNull
  public final RemoteControlHeaderArrowView remoteControlHeaderArrow;

  @NonNull
  public final ConstraintLayout remoteHeaderCenterView;

  @NonNull
  public final ConstraintLayout remoteHeaderLeftView;

  @NonNull
  public final ConstraintLayout remoteHeaderRightView;

  @NonNull
  public final RecyclerView rvRemoteHeaderRobotSettings;

  @NonNull
  public final AppCompatTextView tvRemoteHeaderBatteryLevel;

  @NonNull
  public final AppCompatTextView tvRemoteHeaderRobotState;

  @NonNull
  public final View viewRemoteHeaderDividerLeft;

  @NonNull
  public final View viewRemoteHeaderDividerRight;

  /**
   * Private: every instance comes from bind, so all twelve fields are non-null once the object is
   * built.
   */
  private ViewRemoteControlComponentHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivRemoteHeaderBatteryLevel,
      @NonNull AppCompatImageView ivRemoteHeaderRobotState,
      @NonNull RemoteControlHeaderArrowView remoteControlHeaderArrow,
      @NonNull ConstraintLayout remoteHeaderCenterView,
      @NonNull ConstraintLayout remoteHeaderLeftView,
      @NonNull ConstraintLayout remoteHeaderRightView,
      @NonNull RecyclerView rvRemoteHeaderRobotSettings,
      @NonNull AppCompatTextView tvRemoteHeaderBatteryLevel,
      @NonNull AppCompatTextView tvRemoteHeaderRobotState,
      @NonNull View viewRemoteHeaderDividerLeft,
      @NonNull View viewRemoteHeaderDividerRight) {
    this.rootView = rootView;
    this.ivRemoteHeaderBatteryLevel = ivRemoteHeaderBatteryLevel;
    this.ivRemoteHeaderRobotState = ivRemoteHeaderRobotState;
    this.remoteControlHeaderArrow = remoteControlHeaderArrow;
    this.remoteHeaderCenterView = remoteHeaderCenterView;
    this.remoteHeaderLeftView = remoteHeaderLeftView;
    this.remoteHeaderRightView = remoteHeaderRightView;
    this.rvRemoteHeaderRobotSettings = rvRemoteHeaderRobotSettings;
    this.tvRemoteHeaderBatteryLevel = tvRemoteHeaderBatteryLevel;
    this.tvRemoteHeaderRobotState = tvRemoteHeaderRobotState;
    this.viewRemoteHeaderDividerLeft = viewRemoteHeaderDividerLeft;
    this.viewRemoteHeaderDividerRight = viewRemoteHeaderDividerRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRemoteControlComponentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the inflated root is neither given container layout params
    // nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRemoteControlComponentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root; any attaching happens in the
    // next step.
    View root = inflater.inflate(R.layout.view_remote_control_component_header, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRemoteControlComponentHeaderBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups run in field-declaration order. If both dividers are absent, the break happens at
    // view_remote_header_divider_left, that id is reported, and the right divider is never
    // searched.
    missingId: {
      id = R.id.iv_remote_header_battery_level;
      AppCompatImageView ivRemoteHeaderBatteryLevel = rootView.findViewById(id);
      if (ivRemoteHeaderBatteryLevel == null) {
        break missingId;
      }

      id = R.id.iv_remote_header_robot_state;
      AppCompatImageView ivRemoteHeaderRobotState = rootView.findViewById(id);
      if (ivRemoteHeaderRobotState == null) {
        break missingId;
      }

      id = R.id.remoteControlHeaderArrow;
      RemoteControlHeaderArrowView remoteControlHeaderArrow = rootView.findViewById(id);
      if (remoteControlHeaderArrow == null) {
        break missingId;
      }

      // The three containers are looked up like any other child. findViewById searches the whole
      // subtree, so they can sit at any depth under the root.
      id = R.id.remote_header_center_view;
      ConstraintLayout remoteHeaderCenterView = rootView.findViewById(id);
      if (remoteHeaderCenterView == null) {
        break missingId;
      }

      id = R.id.remote_header_left_view;
      ConstraintLayout remoteHeaderLeftView = rootView.findViewById(id);
      if (remoteHeaderLeftView == null) {
        break missingId;
      }

      id = R.id.remote_header_right_view;
      ConstraintLayout remoteHeaderRightView = rootView.findViewById(id);
      if (remoteHeaderRightView == null) {
        break missingId;
      }

      // Only the RecyclerView reference is taken here. bind sets no adapter or items on it.
      id = R.id.rv_remote_header_robot_settings;
      RecyclerView rvRemoteHeaderRobotSettings = rootView.findViewById(id);
      if (rvRemoteHeaderRobotSettings == null) {
        break missingId;
      }

      id = R.id.tv_remote_header_battery_level;
      AppCompatTextView tvRemoteHeaderBatteryLevel = rootView.findViewById(id);
      if (tvRemoteHeaderBatteryLevel == null) {
        break missingId;
      }

      id = R.id.tv_remote_header_robot_state;
      AppCompatTextView tvRemoteHeaderRobotState = rootView.findViewById(id);
      if (tvRemoteHeaderRobotState == null) {
        break missingId;
      }

      id = R.id.view_remote_header_divider_left;
      View viewRemoteHeaderDividerLeft = rootView.findViewById(id);
      if (viewRemoteHeaderDividerLeft == null) {
        break missingId;
      }

      id = R.id.view_remote_header_divider_right;
      View viewRemoteHeaderDividerRight = rootView.findViewById(id);
      if (viewRemoteHeaderDividerRight == null) {
        break missingId;
      }

      // The cast happens after all eleven lookups. A root of another type therefore passes every
      // missing-view check and only then throws ClassCastException.
      return new ViewRemoteControlComponentHeaderBinding((ConstraintLayout) rootView,
          ivRemoteHeaderBatteryLevel, ivRemoteHeaderRobotState, remoteControlHeaderArrow,
          remoteHeaderCenterView, remoteHeaderLeftView, remoteHeaderRightView,
          rvRemoteHeaderRobotSettings, tvRemoteHeaderBatteryLevel, tvRemoteHeaderRobotState,
          viewRemoteHeaderDividerLeft, viewRemoteHeaderDividerRight);
    }
    // Reached only through a break; id still holds the first id that findViewById could not
    // resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
