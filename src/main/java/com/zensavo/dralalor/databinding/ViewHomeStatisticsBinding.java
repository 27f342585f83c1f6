/*
 * Holds typed references to the root and the seven child views of the view_home_statistics layout,
 * so callers reach them without repeated lookups. Either inflate overload inflates the layout and
 * passes the root to bind. bind resolves each child by id in a fixed order and builds the instance
 * through the private constructor. A missing child aborts with a NullPointerException that names
 * the resource. The root must be a ConstraintLayout, and every field is set once and never
 * changes.
 */
package com.zensavo.dralalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zensavo.dralalor.R;

public final class ViewHomeStatisticsBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as clHomeStatistics, because bind passes the root
   * for both arguments.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind casts the root itself to ConstraintLayout and uses it for this
   * field.
   */
  @NonNull
  public final ConstraintLayout clHomeStatistics;

  @NonNull
  public final ImageView ivHomeStatisticsCleanedSurface;

  @NonNull
  public final ImageView ivHomeStatisticsRemainingTime;

  @NonNull
  public final TextView tvHomeStatisticsCleanedSurface;

  @NonNull
  public final TextView tvHomeStatisticsCleanedSurfaceTitle;

  @NonNull
  public final TextView tvHomeStatisticsRemainingTime;

  @NonNull
  public final TextView tvHomeStatisticsRemainingTimeTitle;

  @NonNull
  public final View viewHomeStatisticsDivider;

  /**
   * Private, so instances come only from bind, which has already checked that every argument found
   * by id is non-null.
   */
  private ViewHomeStatisticsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHomeStatistics, @NonNull ImageView ivHomeStatisticsCleanedSurface,
      @NonNull ImageView ivHomeStatisticsRemainingTime,
      @NonNull TextView tvHomeStatisticsCleanedSurface,
      @NonNull TextView tvHomeStatisticsCleanedSurfaceTitle,
      @NonNull TextView tvHomeStatisticsRemainingTime,
      @NonNull TextView tvHomeStatisticsRemainingTimeTitle,
      @NonNull View viewHomeStatisticsDivider) {
    this.rootView = rootView;
    this.clHomeStatistics = clHomeStatistics;
    this.ivHomeStatisticsCleanedSurface = ivHomeStatisticsCleanedSurface;
    this.ivHomeStatisticsRemainingTime = ivHomeStatisticsRemainingTime;
    this.tvHomeStatisticsCleanedSurface = tvHomeStatisticsCleanedSurface;
    this.tvHomeStatisticsCleanedSurfaceTitle = tvHomeStatisticsCleanedSurfaceTitle;
    this.tvHomeStatisticsRemainingTime = tvHomeStatisticsRemainingTime;
    this.tvHomeStatisticsRemainingTimeTitle = tvHomeStatisticsRemainingTimeTitle;
    this.viewHomeStatisticsDivider = viewHomeStatisticsDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than parent,
    // while parent can still supply layout params. Attaching is done separately below.
    View root = inflater.inflate(R.layout.view_home_statistics, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeStatisticsBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each step sets id before calling findViewById, so a break leaves id on the first absent view
    // in this order. For example, if both remaining-time views are missing,
    // iv_home_statistics_remaining_time is reported and the text view is never searched.
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before the missing-view checks.
      ConstraintLayout clHomeStatistics = (ConstraintLayout) rootView;

      id = R.id.iv_home_statistics_cleaned_surface;
      ImageView ivHomeStatisticsCleanedSurface = rootView.findViewById(id);
      if (ivHomeStatisticsCleanedSurface == null) {
        break missingId;
      }

      id = R.id.iv_home_statistics_remaining_time;
      ImageView ivHomeStatisticsRemainingTime = rootView.findViewById(id);
      if (ivHomeStatisticsRemainingTime == null) {
        break missingId;
      }

      id = R.id.tv_home_statistics_cleaned_surface;
      TextView tvHomeStatisticsCleanedSurface = rootView.findViewById(id);
      if (tvHomeStatisticsCleanedSurface == null) {
        break missingId;
      }

      id = R.id.tv_home_statistics_cleaned_surface_title;
      TextView tvHomeStatisticsCleanedSurfaceTitle = rootView.findViewById(id);
      if (tvHomeStatisticsCleanedSurfaceTitle == null) {
        break missingId;
      }

      id = R.id.tv_home_statistics_remaining_time;
      TextView tvHomeStatisticsRemainingTime = rootView.findViewById(id);
      if (tvHomeStatisticsRemainingTime == null) {
        break missingId;
      }

      id = R.id.tv_home_statistics_remaining_time_title;
      TextView tvHomeStatisticsRemainingTimeTitle = rootView.findViewById(id);
      if (tvHomeStatisticsRemainingTimeTitle == null) {
        break missingId;
      }

      id = R.id.view_home_statistics_divider;
      View viewHomeStatisticsDivider = rootView.findViewById(id);
      if (viewHomeStatisticsDivider == null) {
        break missingId;
      }

      return new ViewHomeStatisticsBinding((ConstraintLayout) rootView, clHomeStatistics,
          ivHomeStatisticsCleanedSurface, ivHomeStatisticsRemainingTime,
          tvHomeStatisticsCleanedSurface, tvHomeStatisticsCleanedSurfaceTitle,
          tvHomeStatisticsRemainingTime, tvHomeStatisticsRemainingTimeTitle,
          viewHomeStatisticsDivider);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
