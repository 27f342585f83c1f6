/*
 * Gives typed access to the item_multifloor_add_floor layout: a ConstraintLayout root with an
 * AppCompat image view and an AppCompat text view. The inflate overloads inflate the layout and
 * hand it to bind. bind finds both children by id and builds the holder, or throws an exception
 * naming the missing one.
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

/**
 * Instances exist only through bind, so both public fields are always set.
 */
public final class ItemMultifloorAddFloorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivMultiFloorMapView;

  @NonNull
  public final AppCompatTextView tvMultiFloorBottomTitle;

  private ItemMultifloorAddFloorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivMultiFloorMapView,
      @NonNull AppCompatTextView tvMultiFloorBottomTitle) {
    this.rootView = rootView;
    this.ivMultiFloorMapView = ivMultiFloorMapView;
    this.tvMultiFloorBottomTitle = tvMultiFloorBottomTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultifloorAddFloorBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultifloorAddFloorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root, so a parent only supplies layout params.
    // attachToParent true requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.item_multifloor_add_floor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultifloorAddFloorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Each break leaves id at the failed lookup. If the image view is found but the title is not,
    // the message names tv_multi_floor_bottom_title.
    missingId: {
      id = R.id.iv_multi_floor_map_view;
      AppCompatImageView ivMultiFloorMapView = rootView.findViewById(id);
      if (ivMultiFloorMapView == null) {
        break missingId;
      }

      id = R.id.tv_multi_floor_bottom_title;
      AppCompatTextView tvMultiFloorBottomTitle = rootView.findViewById(id);
      if (tvMultiFloorBottomTitle == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be the layout's ConstraintLayout root.
      return new ItemMultifloorAddFloorBinding((ConstraintLayout) rootView, ivMultiFloorMapView,
          tvMultiFloorBottomTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
