/*
 * Binds the item_schedules_map_areas_selection layout to four views under a RelativeLayout root: a
 * checked image, an icon image, an index text view and a name text view. The inflate overloads
 * build the tree and pass it to bind. bind finds each view by id in a fixed order and returns a
 * binding only when all four exist; otherwise it throws naming the first missing id.
 */
package com.zensavo.dralalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zensavo.dralalor.R;

public final class ItemSchedulesMapAreasSelectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivItemAreasSubtypeChecked;

  @NonNull
  public final ImageView ivItemRoomsSubtypeIcon;

  @NonNull
  public final TextView tvItemRoomsSubtypeIconIndex;

  @NonNull
  public final TextView tvItemRoomsSubtypeName;

  private ItemSchedulesMapAreasSelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivItemAreasSubtypeChecked, @NonNull ImageView ivItemRoomsSubtypeIcon,
      @NonNull TextView tvItemRoomsSubtypeIconIndex, @NonNull TextView tvItemRoomsSubtypeName) {
    this.rootView = rootView;
    this.ivItemAreasSubtypeChecked = ivItemAreasSubtypeChecked;
    this.ivItemRoomsSubtypeIcon = ivItemRoomsSubtypeIcon;
    this.tvItemRoomsSubtypeIconIndex = tvItemRoomsSubtypeIconIndex;
    this.tvItemRoomsSubtypeName = tvItemRoomsSubtypeName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSchedulesMapAreasSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and without attaching, so the caller decides where the root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSchedulesMapAreasSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches. The view is added through addView when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_schedules_map_areas_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSchedulesMapAreasSelectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run checked, icon, index, name. For example, if only the index view is missing, the
    // first two are found, id is left at tv_item_rooms_subtype_icon_index, and the break sends
    // control to the throw.
    missingId: {
      id = R.id.iv_item_areas_subtype_checked;
      ImageView ivItemAreasSubtypeChecked = rootView.findViewById(id);
      if (ivItemAreasSubtypeChecked == null) {
        break missingId;
      }

      id = R.id.iv_item_rooms_subtype_icon;
      ImageView ivItemRoomsSubtypeIcon = rootView.findViewById(id);
      if (ivItemRoomsSubtypeIcon == null) {
        break missingId;
      }

      id = R.id.tv_item_rooms_subtype_icon_index;
      TextView tvItemRoomsSubtypeIconIndex = rootView.findViewById(id);
      if (tvItemRoomsSubtypeIconIndex == null) {
        break missingId;
      }

      id = R.id.tv_item_rooms_subtype_name;
      TextView tvItemRoomsSubtypeName = rootView.findViewById(id);
      if (tvItemRoomsSubtypeName == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; a layout with any other top element throws
      // ClassCastException here instead of returning.
      return new ItemSchedulesMapAreasSelectionBinding((RelativeLayout) rootView,
          ivItemAreasSubtypeChecked, ivItemRoomsSubtypeIcon, tvItemRoomsSubtypeIconIndex,
          tvItemRoomsSubtypeName);
    }
    // The full resource name of the id left in id is looked up so the exception names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
