package com.zensavo.dralalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.zensavo.dralalor.R;

/**
 * ViewBinding class for layout/item_room_type.
 */
public final class ItemRoomTypeBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final CardView cvItemRoomTypeIconBackground;

  public final ImageView ivItemRoomTypeIcon;

  public final TextView tvItemRoomTypeLabel;

  private ItemRoomTypeBinding(ConstraintLayout rootView,
      CardView cvItemRoomTypeIconBackground,
      ImageView ivItemRoomTypeIcon,
      TextView tvItemRoomTypeLabel) {
    this.rootView = rootView;
    this.cvItemRoomTypeIconBackground = cvItemRoomTypeIconBackground;
    this.ivItemRoomTypeIcon = ivItemRoomTypeIcon;
    this.tvItemRoomTypeLabel = tvItemRoomTypeLabel;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemRoomTypeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemRoomTypeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_room_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemRoomTypeBinding bind(View rootView) {
    return new ItemRoomTypeBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.cv_item_room_type_icon_background),
        rootView.findViewById(R.id.iv_item_room_type_icon),
        rootView.findViewById(R.id.tv_item_room_type_label));
  }
}
