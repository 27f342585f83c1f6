/*
 * Binds the item_header_settings_notifs_list layout, a LinearLayout with a header ImageView and
 * TextView. inflate builds the tree and calls bind, which resolves both children by id, throwing
 * with the resource name of the first one missing, and otherwise stores them through the private
 * constructor.
 */
package com.zensavo.dralalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zensavo.dralalor.R;

@SuppressWarnings("unused")
public final class ItemHeaderSettingsNotifsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemSettingsHeader;

  @NonNull
  public final TextView tvItemSettingsHeader;

  private ItemHeaderSettingsNotifsListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivItemSettingsHeader, @NonNull TextView tvItemSettingsHeader) {
    this.rootView = rootView;
    this.ivItemSettingsHeader = ivItemSettingsHeader;
    this.tvItemSettingsHeader = tvItemSettingsHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderSettingsNotifsListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderSettingsNotifsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_header_settings_notifs_list, parent, false);
    if (attachToParent) {
      // Runs before bind, so a later missing-view exception leaves root already inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderSettingsNotifsListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The image view is checked first; if it is missing, tv_item_settings_header is never looked
    // up and the message names iv_item_settings_header.
    missingId: {
      id = R.id.iv_item_settings_header;
      ImageView ivItemSettingsHeader = rootView.findViewById(id);
      if (ivItemSettingsHeader == null) {
        break missingId;
      }

      id = R.id.tv_item_settings_header;
      TextView tvItemSettingsHeader = rootView.findViewById(id);
      if (tvItemSettingsHeader == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other type throws ClassCastException.
      return new ItemHeaderSettingsNotifsListBinding((LinearLayout) rootView, ivItemSettingsHeader,
          tvItemSettingsHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
