package com.zensavo.dralalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.zensavo.dralalor.R;

/**
 * ViewBinding class for layout/activity_cleaning_spot.
 */
public final class ActivityCleaningSpotBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RelativeLayout cleaningSpotLayout;

  public final TextView tvCleanSpotDescription;

  public final TextView tvCleanSpotMessage;

  public final ImageView ivIllustrationCleaningSpot;

  public final Button btnLaunchCleanSpot;

  public final View viewCleaningSpotPopoverTutorial;

  private ActivityCleaningSpotBinding(ConstraintLayout rootView,
      RelativeLayout cleaningSpotLayout,
      TextView tvCleanSpotDescription,
      TextView tvCleanSpotMessage,
      ImageView ivIllustrationCleaningSpot,
      Button btnLaunchCleanSpot,
      View viewCleaningSpotPopoverTutorial) {
    this.rootView = rootView;
    this.cleaningSpotLayout = cleaningSpotLayout;
    this.tvCleanSpotDescription = tvCleanSpotDescription;
    this.tvCleanSpotMessage = tvCleanSpotMessage;
    this.ivIllustrationCleaningSpot = ivIllustrationCleaningSpot;
    this.btnLaunchCleanSpot = btnLaunchCleanSpot;
    this.viewCleaningSpotPopoverTutorial = viewCleaningSpotPopoverTutorial;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityCleaningSpotBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCleaningSpotBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cleaning_spot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCleaningSpotBinding bind(View rootView) {
    return new ActivityCleaningSpotBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.cleaning_spot_layout),
        rootView.findViewById(R.id.tv_clean_spot_description),
        rootView.findViewById(R.id.tv_clean_spot_message),
        rootView.findViewById(R.id.iv_illustration_cleaning_spot),
        rootView.findViewById(R.id.btn_launch_clean_spot),
        rootView.findViewById(R.id.view_cleaning_spot_popover_tutorial));
  }
}
