package com.zensavo.dralalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.zensavo.dralalor.R;

/**
 * ViewBinding class for layout/item_settings_notifications_section.
 */
public final class ItemSettingsNotificationsSectionBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvItemSettingsNotificationSectionTitle;

  private ItemSettingsNotificationsSectionBinding(LinearLayout rootView,
      TextView tvItemSettingsNotificationSectionTitle) {
    this.rootView = rootView;
    this.tvItemSettingsNotificationSectionTitle = tvItemSettingsNotificationSectionTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemSettingsNotificationsSectionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSettingsNotificationsSectionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_settings_notifications_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSettingsNotificationsSectionBinding bind(View rootView) {
    return new ItemSettingsNotificationsSectionBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.tv_item_settings_notification_section_title));
  }
}
