/*
 * Binds the item_recovery_updating_group_list layout to typed fields. inflate builds the view tree
 * from the layout, can add it to a parent, and then passes the root to bind. bind looks up the
 * check image and the index and title text views and stores them along with the root. If any view
 * is missing, bind throws rather than returning a partly filled binding, so every field it sets is
 * non-null.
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

public final class ItemRecoveryUpdatingGroupListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivRecoveryUpdatingItemGroupCheck;

  @NonNull
  public final TextView tvRecoveryUpdatingItemGroupIndex;

  @NonNull
  public final TextView tvRecoveryUpdatingItemGroupTitle;

  private ItemRecoveryUpdatingGroupListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivRecoveryUpdatingItemGroupCheck,
      @NonNull TextView tvRecoveryUpdatingItemGroupIndex,
      @NonNull TextView tvRecoveryUpdatingItemGroupTitle) {
    this.rootView = rootView;
    this.ivRecoveryUpdatingItemGroupCheck = ivRecoveryUpdatingItemGroupCheck;
    this.tvRecoveryUpdatingItemGroupIndex = tvRecoveryUpdatingItemGroupIndex;
    this.tvRecoveryUpdatingItemGroupTitle = tvRecoveryUpdatingItemGroupTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecoveryUpdatingGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build layout params from, so the root's
    // layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecoveryUpdatingGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // always done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_recovery_updating_group_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecoveryUpdatingGroupListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path while id still
    // holds the id that was not found. Lookups run check, index, title, so the first missing view
    // in that order is the one reported.
    missingId: {
      id = R.id.iv_recovery_updating_item_group_check;
      ImageView ivRecoveryUpdatingItemGroupCheck = rootView.findViewById(id);
      if (ivRecoveryUpdatingItemGroupCheck == null) {
        break missingId;
      }

      id = R.id.tv_recovery_updating_item_group_index;
      TextView tvRecoveryUpdatingItemGroupIndex = rootView.findViewById(id);
      if (tvRecoveryUpdatingItemGroupIndex == null) {
        break missingId;
      }

      id = R.id.tv_recovery_updating_item_group_title;
      TextView tvRecoveryUpdatingItemGroupTitle = rootView.findViewById(id);
      if (tvRecoveryUpdatingItemGroupTitle == null) {
        break missingId;
      }

      // The cast expects the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ItemRecoveryUpdatingGroupListBinding((RelativeLayout) rootView,
          ivRecoveryUpdatingItemGroupCheck, tvRecoveryUpdatingItemGroupIndex,
          tvRecoveryUpdatingItemGroupTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
