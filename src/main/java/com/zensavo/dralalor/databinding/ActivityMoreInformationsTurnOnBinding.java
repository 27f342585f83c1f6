/*
 * Holds no views and offers no inflate or bind method; its getRoot override simply returns null.
 */
package com.zensavo.dralalor.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding class for layout/activity_more_informations_turn_on.
 */
public final class ActivityMoreInformationsTurnOnBinding implements ViewBinding {
  @Override
  public final View getRoot() {
    return null;
  }
}
