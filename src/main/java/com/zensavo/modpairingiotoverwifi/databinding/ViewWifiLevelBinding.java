package com.zensavo.modpairingiotoverwifi.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the wifi level indicator, holding its two level images.
 */
public final class ViewWifiLevelBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatImageView firstLevelImage;

  public final AppCompatImageView secondLevelImage;

  public ViewWifiLevelBinding(ConstraintLayout rootView,
      AppCompatImageView firstLevelImage,
      AppCompatImageView secondLevelImage) {
    this.rootView = rootView;
    this.firstLevelImage = firstLevelImage;
    this.secondLevelImage = secondLevelImage;
  }

  @Override
  public View getRoot() {
    // Returns the layout passed to the constructor.
    return rootView;
  }

}
