package com.zensavo.dralalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.zensavo.dralalor.R;

/**
 * ViewBinding class for layout/item_notification_center.
 */
public final class ItemNotificationCenterBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView tvNotificationCenterItemTitle;

  public final TextView tvNotificationCenterItemDate;

  public final TextView tvNotificationCenterItemDescription;

  public final ImageView ivNotificationCenterItemIcon;

  public final ImageView ivNotificationCenterItemAlreadySeen;

  public final ImageView ivNotificationCenterItemAiBackground;

  public final RecyclerView rvNotificationCenterItemImages;

  public final Button btNotificationCenterItemAction;

  private ItemNotificationCenterBinding(ConstraintLayout rootView,
      TextView tvNotificationCenterItemTitle,
      TextView tvNotificationCenterItemDate,
      TextView tvNotificationCenterItemDescription,
      ImageView ivNotificationCenterItemIcon,
      ImageView ivNotificationCenterItemAlreadySeen,
      ImageView ivNotificationCenterItemAiBackground,
      RecyclerView rvNotificationCenterItemImages,
      Button btNotificationCenterItemAction) {
    this.rootView = rootView;
    this.tvNotificationCenterItemTitle = tvNotificationCenterItemTitle;
    this.tvNotificationCenterItemDate = tvNotificationCenterItemDate;
    this.tvNotificationCenterItemDescription = tvNotificationCenterItemDescription;
    this.ivNotificationCenterItemIcon = ivNotificationCenterItemIcon;
    this.ivNotificationCenterItemAlreadySeen = ivNotificationCenterItemAlreadySeen;
    this.ivNotificationCenterItemAiBackground = ivNotificationCenterItemAiBackground;
    this.rvNotificationCenterItemImages = rvNotificationCenterItemImages;
    this.btNotificationCenterItemAction = btNotificationCenterItemAction;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemNotificationCenterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemNotificationCenterBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_notification_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemNotificationCenterBinding bind(View rootView) {
    return new ItemNotificationCenterBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.tv_notification_center_item_title),
        rootView.findViewById(R.id.tv_notification_center_item_date),
        rootView.findViewById(R.id.tv_notification_center_item_description),
        rootView.findViewById(R.id.iv_notification_center_item_icon),
        rootView.findViewById(R.id.iv_notification_center_item_already_seen),
        rootView.findViewById(R.id.iv_notification_center_item_ai_background),
        rootView.findViewById(R.id.rv_notification_center_item_images),
        rootView.findViewById(R.id.bt_notification_center_item_action));
  }
}
