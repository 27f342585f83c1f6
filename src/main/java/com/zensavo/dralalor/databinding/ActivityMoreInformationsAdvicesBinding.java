/*
 * Implements ViewBinding with no fields or factory methods; getRoot returns null, so callers
 * receive no view from it.
 */
package com.zensavo.dralalor.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding class for layout/activity_more_informations_advices.
 */
public final class ActivityMoreInformationsAdvicesBinding implements ViewBinding {
  @Override
  public final View getRoot() {
    return null;
  }
}
