package com.zensavo.dralalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.zensavo.dralalor.R;

/**
 * ViewBinding class for layout/fragment_cleaning_history.
 */
public final class FragmentCleaningHistoryBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RecyclerView rvHistory;

  public final ProgressBar pbHistory;

  public final TextView tvHistoryMessage;

  public final Button btnHistoryRetryLoading;

  public final TextView tvHistoryDistance;

  public final TextView tvHistoryUsetime;

  public final TextView tvHistoryNbCleans;

  public final TextView tvHistoryNbCleansSubtitle;

  private FragmentCleaningHistoryBinding(ConstraintLayout rootView,
      RecyclerView rvHistory,
      ProgressBar pbHistory,
      TextView tvHistoryMessage,
      Button btnHistoryRetryLoading,
      TextView tvHistoryDistance,
      TextView tvHistoryUsetime,
      TextView tvHistoryNbCleans,
      TextView tvHistoryNbCleansSubtitle) {
    this.rootView = rootView;
    this.rvHistory = rvHistory;
    this.pbHistory = pbHistory;
    this.tvHistoryMessage = tvHistoryMessage;
    this.btnHistoryRetryLoading = btnHistoryRetryLoading;
    this.tvHistoryDistance = tvHistoryDistance;
    this.tvHistoryUsetime = tvHistoryUsetime;
    this.tvHistoryNbCleans = tvHistoryNbCleans;
    this.tvHistoryNbCleansSubtitle = tvHistoryNbCleansSubtitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentCleaningHistoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentCleaningHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_cleaning_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentCleaningHistoryBinding bind(View rootView) {
    return new FragmentCleaningHistoryBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.rv_history),
        rootView.findViewById(R.id.pb_history),
        rootView.findViewById(R.id.tv_history_message),
        rootView.findViewById(R.id.btn_history_retry_loading),
        rootView.findViewById(R.id.tv_history_distance),
        rootView.findViewById(R.id.tv_history_usetime),
        rootView.findViewById(R.id.tv_history_nb_cleans),
        rootView.findViewById(R.id.tv_history_nb_cleans_subtitle));
  }
}
