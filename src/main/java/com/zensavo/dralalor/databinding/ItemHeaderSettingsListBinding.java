/*
 * Binds item_header_settings_list. inflate builds the tree, and bind casts the root to
 * LinearLayout and finds the header icon and text by id. Each field holds whatever findViewById
 * returned, which is null for an id missing from the layout.
 */
package com.zensavo.dralalor.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zensavo.dralalor.R;

import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding class for layout/item_header_settings_list: the section title and icon.
 */
public final class ItemHeaderSettingsListBinding implements ViewBinding {
  public final TextView tvItemSettingsHeader;
  public final ImageView ivItemSettingsHeader;
  public final LinearLayout rootView;

  /**
   * Takes the icon before the text, the reverse of the field declaration order; bind passes them
   * in this parameter order.
   */
  public ItemHeaderSettingsListBinding(LinearLayout rootView, ImageView ivItemSettingsHeader,
      TextView tvItemSettingsHeader) {
    this.rootView = rootView;
    this.ivItemSettingsHeader = ivItemSettingsHeader;
    this.tvItemSettingsHeader = tvItemSettingsHeader;
  }

    @Override
    public View getRoot() {
        return rootView;
    }

  public static ItemHeaderSettingsListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemHeaderSettingsListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Never attached during inflation, so bind receives the LinearLayout root itself; addView
    // attaches it afterwards if asked.
    View root = inflater.inflate(R.layout.item_header_settings_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemHeaderSettingsListBinding bind(View rootView) {
    return new ItemHeaderSettingsListBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.iv_item_settings_header),
        rootView.findViewById(R.id.tv_item_settings_header));
  }
}
