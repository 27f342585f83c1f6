/*
 * Gives typed access to the item_multifloor_list layout, whose root is a CardView with a
 * FrameLayout, a Guideline, an ImageView and an AppCompat text view. The two inflate overloads
 * inflate that layout and pass the root to bind. bind checks the four children in order and builds
 * the holder only when all are present. Otherwise it throws an exception naming the first missing
 * id.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.zensavo.dralalor.R;

/**
 * Constructed only in bind, so every field is non-null when an instance exists.
 */
public final class ItemMultifloorListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout flMultiFloorMapView;

  /**
   * A Guideline is a ConstraintLayout helper, so the lookup expects a ConstraintLayout somewhere
   * inside the CardView, found by the id guidelineThumb.
   */
  @NonNull
  public final Guideline guidelineThumb;

  /**
   * The map container above and this image view are separate views; both are required, so the
   * layout must include both.
   */
  @NonNull
  public final ImageView ivMultiFloorNoMapView;

  @NonNull
  public final AppCompatTextView tvMultiFloorItemTitle;

  private ItemMultifloorListBinding(@NonNull CardView rootView,
      @NonNull FrameLayout flMultiFloorMapView, @NonNull Guideline guidelineThumb,
      @NonNull ImageView ivMultiFloorNoMapView,
      @NonNull AppCompatTextView tvMultiFloorItemTitle) {
    this.rootView = rootView;
    this.flMultiFloorMapView = flMultiFloorMapView;
    this.guidelineThumb = guidelineThumb;
    this.ivMultiFloorNoMapView = ivMultiFloorNoMapView;
    this.tvMultiFloorItemTitle = tvMultiFloorItemTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultifloorListBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies no parent, so the root is detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultifloorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; a non-null parent still supplies layout params. If
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_multifloor_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultifloorListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Lookups stop at the first null. For example, if the map FrameLayout is found but the
    // guideline is not, the exception names guidelineThumb.
    missingId: {
      id = R.id.fl_multi_floor_map_view;
      FrameLayout flMultiFloorMapView = rootView.findViewById(id);
      if (flMultiFloorMapView == null) {
        break missingId;
      }

      id = R.id.guidelineThumb;
      Guideline guidelineThumb = rootView.findViewById(id);
      if (guidelineThumb == null) {
        break missingId;
      }

      id = R.id.iv_multi_floor_no_map_view;
      ImageView ivMultiFloorNoMapView = rootView.findViewById(id);
      if (ivMultiFloorNoMapView == null) {
        break missingId;
      }

      id = R.id.tv_multi_floor_item_title;
      AppCompatTextView tvMultiFloorItemTitle = rootView.findViewById(id);
      if (tvMultiFloorItemTitle == null) {
        break missingId;
      }

      // The root must be a CardView here, or this cast throws ClassCastException.
      return new ItemMultifloorListBinding((CardView) rootView, flMultiFloorMapView, guidelineThumb,
          ivMultiFloorNoMapView, tvMultiFloorItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
