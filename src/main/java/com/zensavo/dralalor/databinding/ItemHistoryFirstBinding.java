package com.zensavo.dralalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import com.zensavo.dralalor.R;

/**
 * ViewBinding class for layout/item_history_first.
 */
public final class ItemHistoryFirstBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final FrameLayout flItemHistoryFirstResultMap;

  public final ImageView ivItemHistoryFirstResultNoMap;

  public final Guideline guidelineMap;

  public final TextView tvItemHistoryFirstDate;

  public final TextView tvItemHistoryFirstDurationValue;

  public final TextView tvItemHistoryFirstCleaningAreaValue;

  public final TextView tvItemHistoryFirstError;

  public final TextView tvItemHistoryFirstCleaningMethodValue;

  public final ImageView ivItemHistoryFirstCleaningMethod;

  public final ConstraintLayout clItemHistoryFirstCleanedMethod;

  public final ImageView ivItemHistoryFirstResult;

  public final ConstraintLayout clItemHistoryFirstError;

  private ItemHistoryFirstBinding(ConstraintLayout rootView,
      FrameLayout flItemHistoryFirstResultMap,
      ImageView ivItemHistoryFirstResultNoMap,
      Guideline guidelineMap,
      TextView tvItemHistoryFirstDate,
      TextView tvItemHistoryFirstDurationValue,
      TextView tvItemHistoryFirstCleaningAreaValue,
      TextView tvItemHistoryFirstError,
      TextView tvItemHistoryFirstCleaningMethodValue,
      ImageView ivItemHistoryFirstCleaningMethod,
      ConstraintLayout clItemHistoryFirstCleanedMethod,
      ImageView ivItemHistoryFirstResult,
      ConstraintLayout clItemHistoryFirstError) {
    this.rootView = rootView;
    this.flItemHistoryFirstResultMap = flItemHistoryFirstResultMap;
    this.ivItemHistoryFirstResultNoMap = ivItemHistoryFirstResultNoMap;
    this.guidelineMap = guidelineMap;
    this.tvItemHistoryFirstDate = tvItemHistoryFirstDate;
    this.tvItemHistoryFirstDurationValue = tvItemHistoryFirstDurationValue;
    this.tvItemHistoryFirstCleaningAreaValue = tvItemHistoryFirstCleaningAreaValue;
    this.tvItemHistoryFirstError = tvItemHistoryFirstError;
    this.tvItemHistoryFirstCleaningMethodValue = tvItemHistoryFirstCleaningMethodValue;
    this.ivItemHistoryFirstCleaningMethod = ivItemHistoryFirstCleaningMethod;
    this.clItemHistoryFirstCleanedMethod = clItemHistoryFirstCleanedMethod;
    this.ivItemHistoryFirstResult = ivItemHistoryFirstResult;
    this.clItemHistoryFirstError = clItemHistoryFirstError;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemHistoryFirstBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemHistoryFirstBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_history_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemHistoryFirstBinding bind(View rootView) {
    return new ItemHistoryFirstBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.fl_item_history_first_result_map),
        rootView.findViewById(R.id.iv_item_history_first_result_no_map),
        rootView.findViewById(R.id.guideline_map),
        rootView.findViewById(R.id.tv_item_history_first_date),
        rootView.findViewById(R.id.tv_item_history_first_duration_value),
        rootView.findViewById(R.id.tv_item_history_first_cleaning_area_value),
        rootView.findViewById(R.id.tv_item_history_first_error),
        rootView.findViewById(R.id.tv_item_history_first_cleaning_method_value),
        rootView.findViewById(R.id.iv_item_history_first_cleaning_method),
        rootView.findViewById(R.id.cl_item_history_first_cleaned_method),
        rootView.findViewById(R.id.iv_item_history_first_result),
        rootView.findViewById(R.id.cl_item_history_first_error));
  }
}
