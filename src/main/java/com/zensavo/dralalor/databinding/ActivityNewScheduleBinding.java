/*
 * Gives typed access to the activity_new_schedule layout, whose root view is itself the
 * FrameLayout container. Both inflate overloads inflate the layout and call bind. Because the
 * container is the root, bind looks up no child by id and stores the same view in both fields.
 */
package com.zensavo.dralalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zensavo.dralalor.R;

public final class ActivityNewScheduleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flNewScheduleContainer;

  private ActivityNewScheduleBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flNewScheduleContainer) {
    this.rootView = rootView;
    this.flNewScheduleContainer = flNewScheduleContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_new_schedule, parent, false);
    // attachToParent with a null parent makes this call fail, so a caller passing true must pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewScheduleBinding bind(@NonNull View rootView) {
    // A null root stops here with a message that names the parameter, before either cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container and rootView are the same object, so no missing-view error can occur, but a
    // root that is not a FrameLayout throws ClassCastException.
    FrameLayout flNewScheduleContainer = (FrameLayout) rootView;

    return new ActivityNewScheduleBinding((FrameLayout) rootView, flNewScheduleContainer);
  }
}
