/*
 * Inflates the appliance redirection layout and wraps its RelativeLayout root; both inflate
 * overloads funnel into bind, which only casts the root because no children are kept.
 */
package com.zensavo.dralalor.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zensavo.dralalor.R;

import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding class for layout/activity_tuya_appliance_redirection.
 */
public final class ActivityTuyaApplianceRedirectionBinding implements ViewBinding {
  public final RelativeLayout root;

  public ActivityTuyaApplianceRedirectionBinding(RelativeLayout root) {
    this.root = root;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static ActivityTuyaApplianceRedirectionBinding inflate(LayoutInflater inflater) {
    // A null parent with no attachment means the root's XML layout params are dropped and the
    // caller adds the view.
    return inflate(inflater, null, false);
  }

  public static ActivityTuyaApplianceRedirectionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tuya_appliance_redirection, parent, false);
    // Attaching needs a non-null parent; null with true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityTuyaApplianceRedirectionBinding bind(View rootView) {
    // A root that is not a RelativeLayout throws ClassCastException here.
    return new ActivityTuyaApplianceRedirectionBinding((RelativeLayout) rootView);
  }
}
