package com.zensavo.aspitefal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.zensavo.aspitefal.R;

/**
 * View binding for activity_carpet_settings: the root and the compose view that hosts the screen.
 */
public final class ActivityCarpetSettingsBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ComposeView composeView;

  private ActivityCarpetSettingsBinding(FrameLayout rootView, ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityCarpetSettingsBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_carpet_settings, null, false));
  }

  public static ActivityCarpetSettingsBinding bind(View rootView) {
    return new ActivityCarpetSettingsBinding((FrameLayout) rootView, rootView.findViewById(R.id.compose_view));
  }
}
