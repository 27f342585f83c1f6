/*
 * Plain view binding for the Wi-Fi list footer, whose root is a ConstraintLayout with no child
 * views referenced. The inflate methods load the footer layout, and bind wraps an existing view.
 */
package com.zensavo.modpairingiotoverwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zensavo.modpairingiotoverwifi.R;

public final class ViewholderSelectWifiListFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ViewholderSelectWifiListFooterBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderSelectWifiListFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderSelectWifiListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false so the footer root, not the parent, is
    // returned; it is added to the parent below only when requested.
    View root = inflater.inflate(R.layout.viewholder_select_wifi_list_footer, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderSelectWifiListFooterBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a ConstraintLayout.
    return new ViewholderSelectWifiListFooterBinding((ConstraintLayout) rootView);
  }
}
