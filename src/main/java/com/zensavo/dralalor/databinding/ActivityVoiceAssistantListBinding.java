/*
 * Wraps a ConstraintLayout supplied to the constructor and returns it from getRoot; nothing in the
 * class inflates or searches views.
 */
package com.zensavo.dralalor.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding class for layout/activity_voice_assistant_list.
 */
public final class ActivityVoiceAssistantListBinding implements ViewBinding {
  public final ConstraintLayout root;

  public ActivityVoiceAssistantListBinding(ConstraintLayout root) {
    this.root = root;
  }

  @Override
  public final View getRoot() {
    return root;
  }
}
