/*
 * View binding for a Wi-Fi level indicator: two level images inside a ConstraintLayout root, built
 * by the static inflate and exposed through getRoot.
 */
package com.zensavo.modpairingiotoverwifi.databinding;

import com.zensavo.aspitefal.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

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
    return rootView;
  }

  /**
   * Inflates the indicator's layout, adds it to parent when attachToParent, and binds its images.
   */
  public static ViewWifiLevelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so that inflate returns the indicator root itself. Attaching is
    // done afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_wifi_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // findViewById returns null for a missing image id, which leaves that field null. A root of
    // another type throws ClassCastException.
    return new ViewWifiLevelBinding((ConstraintLayout) root,
        root.findViewById(R.id.firstLevelImage), root.findViewById(R.id.secondLevelImage));
  }
}
