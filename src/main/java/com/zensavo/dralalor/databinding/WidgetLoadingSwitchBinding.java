/*
 * Inflates or binds the loading switch layout, a ConstraintLayout that holds a progress bar and a
 * switch, and exposes the three views. Both inflate overloads end in bind, which does the lookups.
 */
package com.zensavo.dralalor.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zensavo.dralalor.R;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class WidgetLoadingSwitchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar pbLoadingSwitch;

  @NonNull
  public final SwitchCompat switchLoadingSwitch;

  public WidgetLoadingSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar pbLoadingSwitch, @NonNull SwitchCompat switchLoadingSwitch) {
    this.rootView = rootView;
    this.pbLoadingSwitch = pbLoadingSwitch;
    this.switchLoadingSwitch = switchLoadingSwitch;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching.
   */
  public static WidgetLoadingSwitchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WidgetLoadingSwitchBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always inflates unattached and adds the view afterwards; with attachToParent true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.widget_loading_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WidgetLoadingSwitchBinding bind(View rootView) {
    // The root is cast to ConstraintLayout and each child is found with findViewById, which yields
    // null when an id is absent.
    return new WidgetLoadingSwitchBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.pb_loading_switch),
        rootView.findViewById(R.id.switch_loading_switch));
  }
}
