package com.zensavo.modpairingiotoverwifi.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ActivityPrerequisiteBinding implements ViewBinding {
  @Override
  public final View getRoot() {
    // Always returns null, so callers get no root view.
    return null;
  }
}
