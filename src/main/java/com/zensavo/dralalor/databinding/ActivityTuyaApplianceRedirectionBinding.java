package com.zensavo.dralalor.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding class for layout/activity_tuya_appliance_redirection.
 */
public final class ActivityTuyaApplianceRedirectionBinding implements ViewBinding {
  /**
   * Here the root is a RelativeLayout; getRoot returns it unchanged.
   */
  public final RelativeLayout root;

  public ActivityTuyaApplianceRedirectionBinding(RelativeLayout root) {
    this.root = root;
  }

  @Override
  public final View getRoot() {
    return root;
  }
}
