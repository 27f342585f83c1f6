package com.zensavo.dralalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.zensavo.dralalor.R;

/**
 * ViewBinding class for layout/item_app_theme_setting.
 */
public final class ItemAppThemeSettingBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivItemIcon;

  public final TextView tvItemName;

  public final ImageView ivItemSelectionMark;

  private ItemAppThemeSettingBinding(ConstraintLayout rootView,
      ImageView ivItemIcon,
      TextView tvItemName,
      ImageView ivItemSelectionMark) {
    this.rootView = rootView;
    this.ivItemIcon = ivItemIcon;
    this.tvItemName = tvItemName;
    this.ivItemSelectionMark = ivItemSelectionMark;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemAppThemeSettingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemAppThemeSettingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_app_theme_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemAppThemeSettingBinding bind(View rootView) {
    return new ItemAppThemeSettingBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.iv_item_icon),
        rootView.findViewById(R.id.tv_item_name),
        rootView.findViewById(R.id.iv_item_selection_mark));
  }
}
