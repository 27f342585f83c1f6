/*
 * Gives typed access to the item_multifloor_selection_mapview layout: a ConstraintLayout root with
 * a map FrameLayout, a no-map ImageView, a bottom title and a plain View. The inflate overloads
 * inflate the layout and call bind. bind looks up the four children by id and builds the holder
 * only if all exist; otherwise it throws naming the first missing id.
 */
package com.zensavo.dralalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zensavo.dralalor.R;

/**
 * Only bind creates instances, so every field is guaranteed non-null once constructed.
 */
public final class ItemMultifloorSelectionMapviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Uses the same ids as the list item binding; findViewById searches only under the root given to
   * bind, so each binding gets its own views.
   */
  @NonNull
  public final FrameLayout flMultiFloorMapView;

  @NonNull
  public final ImageView ivMultiFloorNoMapView;

  @NonNull
  public final AppCompatTextView tvMultiFloorBottomTitle;

  /**
   * Typed as a plain View, so only its absence, not its type, can fail the lookup.
   */
  @NonNull
  public final View viewMultiFloorBackgroundHandler;

  private ItemMultifloorSelectionMapviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flMultiFloorMapView, @NonNull ImageView ivMultiFloorNoMapView,
      @NonNull AppCompatTextView tvMultiFloorBottomTitle,
      @NonNull View viewMultiFloorBackgroundHandler) {
    this.rootView = rootView;
    this.flMultiFloorMapView = flMultiFloorMapView;
    this.ivMultiFloorNoMapView = ivMultiFloorNoMapView;
    this.tvMultiFloorBottomTitle = tvMultiFloorBottomTitle;
    this.viewMultiFloorBackgroundHandler = viewMultiFloorBackgroundHandler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultifloorSelectionMapviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root receives no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultifloorSelectionMapviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call; a parent only supplies layout params. attachToParent
    // true needs a non-null parent for addView below.
    View root = inflater.inflate(R.layout.item_multifloor_selection_mapview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultifloorSelectionMapviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Checks run in the declared order; a break keeps the failing id. If the first three views
    // exist but the background view does not, the message names
    // view_multi_floor_background_handler.
    missingId: {
      id = R.id.fl_multi_floor_map_view;
      FrameLayout flMultiFloorMapView = rootView.findViewById(id);
      if (flMultiFloorMapView == null) {
        break missingId;
      }

      id = R.id.iv_multi_floor_no_map_view;
      ImageView ivMultiFloorNoMapView = rootView.findViewById(id);
      if (ivMultiFloorNoMapView == null) {
        break missingId;
      }

      id = R.id.tv_multi_floor_bottom_title;
      AppCompatTextView tvMultiFloorBottomTitle = rootView.findViewById(id);
      if (tvMultiFloorBottomTitle == null) {
        break missingId;
      }

      id = R.id.view_multi_floor_background_handler;
      View viewMultiFloorBackgroundHandler = rootView.findViewById(id);
      if (viewMultiFloorBackgroundHandler == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the view passed to bind must be the
      // ConstraintLayout root for this cast.
      return new ItemMultifloorSelectionMapviewBinding((ConstraintLayout) rootView,
          flMultiFloorMapView, ivMultiFloorNoMapView, tvMultiFloorBottomTitle,
          viewMultiFloorBackgroundHandler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
