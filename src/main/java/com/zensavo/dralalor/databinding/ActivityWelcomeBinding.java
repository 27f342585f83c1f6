package com.zensavo.dralalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zensavo.dralalor.R;

/**
 * A view binding class for the layout resource {@code R.layout.activity_welcome}.
 */
public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnWelcomeStart;

  @NonNull
  public final TextView tvWelcomeBrandDescription;

  @NonNull
  public final View viewWelcomeBackgroundEffect;

  @NonNull
  public final ImageView imageViewRobotTeaser;

  @NonNull
  public final TextView textViewWelcomeTitle;

  @NonNull
  public final LinearLayout linearLayoutSkipToMainScreen;

  private ActivityWelcomeBinding(@NonNull FrameLayout rootView, @NonNull Button btnWelcomeStart,
      @NonNull TextView tvWelcomeBrandDescription, @NonNull View viewWelcomeBackgroundEffect,
      @NonNull ImageView imageViewRobotTeaser, @NonNull TextView textViewWelcomeTitle,
      @NonNull LinearLayout linearLayoutSkipToMainScreen) {
    this.rootView = rootView;
    this.imageViewRobotTeaser = imageViewRobotTeaser;
    this.textViewWelcomeTitle = textViewWelcomeTitle;
    this.linearLayoutSkipToMainScreen = linearLayoutSkipToMainScreen;
    this.btnWelcomeStart = btnWelcomeStart;
    this.tvWelcomeBrandDescription = tvWelcomeBrandDescription;
    this.viewWelcomeBackgroundEffect = viewWelcomeBackgroundEffect;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_welcome, null, false);
    return new ActivityWelcomeBinding((FrameLayout) root,
        root.findViewById(R.id.btn_welcome_start),
        root.findViewById(R.id.tv_welcome_brand_description),
        root.findViewById(R.id.view_welcome_background_effect),
        root.findViewById(R.id.image_view_robot_teaser),
        root.findViewById(R.id.text_view_welcome_title),
        root.findViewById(R.id.linear_layout_skip_to_main_screen));
  }
}
