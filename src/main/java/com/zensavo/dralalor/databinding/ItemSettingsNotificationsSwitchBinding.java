package com.zensavo.dralalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.zensavo.dralalor.R;
import com.zensavo.dralalor.widget.LoadingSwitchView;

/**
 * ViewBinding class for layout/item_settings_notifications_switch.
 */
public final class ItemSettingsNotificationsSwitchBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView tvItemSettingsNotificationSwitchTitle;

  public final TextView tvItemSettingsNotificationSwitchDescription;

  public final LoadingSwitchView switchItemSettingsNotificationSwitch;

  private ItemSettingsNotificationsSwitchBinding(ConstraintLayout rootView,
      TextView tvItemSettingsNotificationSwitchTitle,
      TextView tvItemSettingsNotificationSwitchDescription,
      LoadingSwitchView switchItemSettingsNotificationSwitch) {
    this.rootView = rootView;
    this.tvItemSettingsNotificationSwitchTitle = tvItemSettingsNotificationSwitchTitle;
    this.tvItemSettingsNotificationSwitchDescription = tvItemSettingsNotificationSwitchDescription;
    this.switchItemSettingsNotificationSwitch = switchItemSettingsNotificationSwitch;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemSettingsNotificationsSwitchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSettingsNotificationsSwitchBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_settings_notifications_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSettingsNotificationsSwitchBinding bind(View rootView) {
    return new ItemSettingsNotificationsSwitchBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.tv_item_settings_notification_switch_title),
        rootView.findViewById(R.id.tv_item_settings_notification_switch_description),
        rootView.findViewById(R.id.switch_item_settings_notification_switch));
  }
}
