package com.zensavo.dralalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.zensavo.dralalor.R;

/**
 * ViewBinding class for layout/fragment_cleaning_history_detail.
 */
public final class FragmentCleaningHistoryDetailBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final FrameLayout flCleaningHistoryDetailMapviewContainer;

  public final TextView tvCleaningHistoryDetailDurationValue;

  public final TextView tvCleaningHistoryDetailCleaningAreaValue;

  public final TextView tvCleaningHistoryDetailCleaningPowerValue;

  public final TextView tvCleaningHistoryDetailCleaningErrorValue;

  public final TextView tvCleaningHistoryDetailCleaningSourceValue;

  public final LinearLayout llCleaningHistoryDetailCleaningError;

  public final LinearLayout llCleaningHistoryDetailCleaningSource;

  public final LinearLayout llCleaningHistoryDetailCleaningPower;

  public final View dividerCleaningHistoryDetailHorizontalCleaningSourceBlock;

  public final View dividerCleaningHistoryDetailHorizontalErrorBlock;

  private FragmentCleaningHistoryDetailBinding(ConstraintLayout rootView,
      FrameLayout flCleaningHistoryDetailMapviewContainer,
      TextView tvCleaningHistoryDetailDurationValue,
      TextView tvCleaningHistoryDetailCleaningAreaValue,
      TextView tvCleaningHistoryDetailCleaningPowerValue,
      TextView tvCleaningHistoryDetailCleaningErrorValue,
      TextView tvCleaningHistoryDetailCleaningSourceValue,
      LinearLayout llCleaningHistoryDetailCleaningError,
      LinearLayout llCleaningHistoryDetailCleaningSource,
      LinearLayout llCleaningHistoryDetailCleaningPower,
      View dividerCleaningHistoryDetailHorizontalCleaningSourceBlock,
      View dividerCleaningHistoryDetailHorizontalErrorBlock) {
    this.rootView = rootView;
    this.flCleaningHistoryDetailMapviewContainer = flCleaningHistoryDetailMapviewContainer;
    this.tvCleaningHistoryDetailDurationValue = tvCleaningHistoryDetailDurationValue;
    this.tvCleaningHistoryDetailCleaningAreaValue = tvCleaningHistoryDetailCleaningAreaValue;
    this.tvCleaningHistoryDetailCleaningPowerValue = tvCleaningHistoryDetailCleaningPowerValue;
    this.tvCleaningHistoryDetailCleaningErrorValue = tvCleaningHistoryDetailCleaningErrorValue;
    this.tvCleaningHistoryDetailCleaningSourceValue = tvCleaningHistoryDetailCleaningSourceValue;
    this.llCleaningHistoryDetailCleaningError = llCleaningHistoryDetailCleaningError;
    this.llCleaningHistoryDetailCleaningSource = llCleaningHistoryDetailCleaningSource;
    this.llCleaningHistoryDetailCleaningPower = llCleaningHistoryDetailCleaningPower;
    this.dividerCleaningHistoryDetailHorizontalCleaningSourceBlock = dividerCleaningHistoryDetailHorizontalCleaningSourceBlock;
    this.dividerCleaningHistoryDetailHorizontalErrorBlock = dividerCleaningHistoryDetailHorizontalErrorBlock;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentCleaningHistoryDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentCleaningHistoryDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_cleaning_history_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentCleaningHistoryDetailBinding bind(View rootView) {
    return new FragmentCleaningHistoryDetailBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.fl_cleaning_history_detail_mapview_container),
        rootView.findViewById(R.id.tv_cleaning_history_detail_duration_value),
        rootView.findViewById(R.id.tv_cleaning_history_detail_cleaning_area_value),
        rootView.findViewById(R.id.tv_cleaning_history_detail_cleaning_power_value),
        rootView.findViewById(R.id.tv_cleaning_history_detail_cleaning_error_value),
        rootView.findViewById(R.id.tv_cleaning_history_detail_cleaning_source_value),
        rootView.findViewById(R.id.ll_cleaning_history_detail_cleaning_error),
        rootView.findViewById(R.id.ll_cleaning_history_detail_cleaning_source),
        rootView.findViewById(R.id.ll_cleaning_history_detail_cleaning_power),
        rootView.findViewById(R.id.divider_cleaning_history_detail_horizontal_cleaning_source_block),
        rootView.findViewById(R.id.divider_cleaning_history_detail_horizontal_error_block));
  }
}
