/*
 * Binds the item_favorite_remote_manage layout, whose ConstraintLayout root holds an
 * AppCompatImageView and an AppCompatTextView. bind finds both by id in turn and either builds the
 * binding or throws a NullPointerException carrying the resource name of the first id it could not
 * find.
 */
package com.zensavo.dralalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zensavo.dralalor.R;

@SuppressWarnings("unused")
public final class ItemFavoriteRemoteManageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivFavoriteSetting;

  @NonNull
  public final AppCompatTextView tvFavoriteManagementTitle;

  private ItemFavoriteRemoteManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivFavoriteSetting,
      @NonNull AppCompatTextView tvFavoriteManagementTitle) {
    this.rootView = rootView;
    this.ivFavoriteSetting = ivFavoriteSetting;
    this.tvFavoriteManagementTitle = tvFavoriteManagementTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavoriteRemoteManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment; the caller is left to place
    // getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavoriteRemoteManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_favorite_remote_manage, parent, false);
    if (attachToParent) {
      // Added to parent before bind runs, so a failing bind leaves the view attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavoriteRemoteManageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // If iv_favorite_setting is absent, the title is never searched and id names the image view.
    missingId: {
      id = R.id.iv_favorite_setting;
      AppCompatImageView ivFavoriteSetting = rootView.findViewById(id);
      if (ivFavoriteSetting == null) {
        break missingId;
      }

      id = R.id.tv_favorite_management_title;
      AppCompatTextView tvFavoriteManagementTitle = rootView.findViewById(id);
      if (tvFavoriteManagementTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, else ClassCastException.
      return new ItemFavoriteRemoteManageBinding((ConstraintLayout) rootView, ivFavoriteSetting,
          tvFavoriteManagementTitle);
    }
    // id here is always the last id assigned before a break, never one that was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
