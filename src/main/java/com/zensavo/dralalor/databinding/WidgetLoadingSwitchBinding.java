package com.zensavo.dralalor.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Pairs a switch with a progress bar under one constraint layout root.
 */
public final class WidgetLoadingSwitchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwitchCompat toggleSwitch;

  public WidgetLoadingSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull SwitchCompat toggleSwitch) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.toggleSwitch = toggleSwitch;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
