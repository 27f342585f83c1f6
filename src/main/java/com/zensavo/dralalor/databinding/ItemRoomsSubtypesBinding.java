/*
 * Binds the item_rooms_subtypes layout to an icon image, a name text view and the main
 * LinearLayout. inflate builds the tree, can add it to a parent, and passes the root to bind. The
 * main LinearLayout is the root view itself, so bind looks up only the icon and the name and
 * throws if either is missing.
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

public final class ItemRoomsSubtypesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemRoomsSubtypeIcon;

  @NonNull
  public final LinearLayout llItemRoomsSubtypeMain;

  @NonNull
  public final TextView tvItemRoomsSubtypeName;

  private ItemRoomsSubtypesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivItemRoomsSubtypeIcon, @NonNull LinearLayout llItemRoomsSubtypeMain,
      @NonNull TextView tvItemRoomsSubtypeName) {
    this.rootView = rootView;
    this.ivItemRoomsSubtypeIcon = ivItemRoomsSubtypeIcon;
    this.llItemRoomsSubtypeMain = llItemRoomsSubtypeMain;
    this.tvItemRoomsSubtypeName = tvItemRoomsSubtypeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomsSubtypesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving it to the caller to place getRoot() in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomsSubtypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching is done separately by addView. A true
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_rooms_subtypes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomsSubtypesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // id always holds the last id tried, so a break reports exactly the lookup that failed: the
    // icon first, then the name.
    missingId: {
      id = R.id.iv_item_rooms_subtype_icon;
      ImageView ivItemRoomsSubtypeIcon = rootView.findViewById(id);
      if (ivItemRoomsSubtypeIcon == null) {
        break missingId;
      }

      // The main LinearLayout is the root itself, so it needs no lookup and cannot be missing.
      // rootView and llItemRoomsSubtypeMain end up as the same object, and a root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout llItemRoomsSubtypeMain = (LinearLayout) rootView;

      id = R.id.tv_item_rooms_subtype_name;
      TextView tvItemRoomsSubtypeName = rootView.findViewById(id);
      if (tvItemRoomsSubtypeName == null) {
        break missingId;
      }

      return new ItemRoomsSubtypesBinding((LinearLayout) rootView, ivItemRoomsSubtypeIcon,
          llItemRoomsSubtypeMain, tvItemRoomsSubtypeName);
    }
    // Resolves the failed id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
