package com.zensavo.modpairingiotoverwifi.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * View binding of the appliance connection's progress part (layout appliance_connection_with_progress),
 * which the over-Wi-Fi mapper builds from the included layout's views.
 */
public final class ApplianceConnectionWithProgressBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final LottieAnimationView imageOrAnimation;

  public final ProgressBar progressBar;

  public final AppCompatTextView progressValue;

  public final AppCompatTextView stepTitle;

  public ApplianceConnectionWithProgressBinding(ConstraintLayout rootView, LottieAnimationView imageOrAnimation,
      ProgressBar progressBar, AppCompatTextView progressValue, AppCompatTextView stepTitle) {
    this.rootView = rootView;
    this.imageOrAnimation = imageOrAnimation;
    this.progressBar = progressBar;
    this.progressValue = progressValue;
    this.stepTitle = stepTitle;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
