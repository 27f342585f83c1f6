package com.zensavo.dralalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import com.zensavo.dralalor.R;

/**
 * ViewBinding class for layout/item_history_list.
 */
public final class ItemHistoryListBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final FrameLayout flItemHistoryFirstResultMap;

  public final ImageView ivItemHistoryFirstResultNoMap;

  public final Guideline guidelineMap;

  public final ImageView ivItemHistoryResult;

  public final TextView tvItemHistoryDate;

  public final TextView tvItemHistoryDuration;

  public final TextView tvItemHistoryArea;

  public final TextView tvItemHistoryErrorMessage;

  public final TextView tvItemHistoryMethod;

  public final ImageView ivItemHistoryMethod;

  public final LinearLayout llItemHistoryMethod;

  private ItemHistoryListBinding(ConstraintLayout rootView,
      FrameLayout flItemHistoryFirstResultMap,
      ImageView ivItemHistoryFirstResultNoMap,
      Guideline guidelineMap,
      ImageView ivItemHistoryResult,
      TextView tvItemHistoryDate,
      TextView tvItemHistoryDuration,
      TextView tvItemHistoryArea,
      TextView tvItemHistoryErrorMessage,
      TextView tvItemHistoryMethod,
      ImageView ivItemHistoryMethod,
      LinearLayout llItemHistoryMethod) {
    this.rootView = rootView;
    this.flItemHistoryFirstResultMap = flItemHistoryFirstResultMap;
    this.ivItemHistoryFirstResultNoMap = ivItemHistoryFirstResultNoMap;
    this.guidelineMap = guidelineMap;
    this.ivItemHistoryResult = ivItemHistoryResult;
    this.tvItemHistoryDate = tvItemHistoryDate;
    this.tvItemHistoryDuration = tvItemHistoryDuration;
    this.tvItemHistoryArea = tvItemHistoryArea;
    this.tvItemHistoryErrorMessage = tvItemHistoryErrorMessage;
    this.tvItemHistoryMethod = tvItemHistoryMethod;
    this.ivItemHistoryMethod = ivItemHistoryMethod;
    this.llItemHistoryMethod = llItemHistoryMethod;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemHistoryListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemHistoryListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_history_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemHistoryListBinding bind(View rootView) {
    return new ItemHistoryListBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.fl_item_history_first_result_map),
        rootView.findViewById(R.id.iv_item_history_first_result_no_map),
        rootView.findViewById(R.id.guideline_map),
        rootView.findViewById(R.id.iv_item_history_result),
        rootView.findViewById(R.id.tv_item_history_date),
        rootView.findViewById(R.id.tv_item_history_duration),
        rootView.findViewById(R.id.tv_item_history_area),
        rootView.findViewById(R.id.tv_item_history_error_message),
        rootView.findViewById(R.id.tv_item_history_method),
        rootView.findViewById(R.id.iv_item_history_method),
        rootView.findViewById(R.id.ll_item_history_method));
  }
}
