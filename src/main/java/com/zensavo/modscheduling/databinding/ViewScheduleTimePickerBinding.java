package com.zensavo.modscheduling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.zensavo.aspitefal.R;

/**
 * ViewBinding class for layout/view_schedule_time_picker: a time with its title and explanation.
 */
public final class ViewScheduleTimePickerBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final LinearLayout container;
  public final TextView title;
  public final LinearLayout content;
  public final TextView explanation;
  public final TextView value;

  private ViewScheduleTimePickerBinding(LinearLayout rootView, LinearLayout container, TextView title, LinearLayout content, TextView explanation, TextView value) {
    this.rootView = rootView;
    this.container = container;
    this.title = title;
    this.content = content;
    this.explanation = explanation;
    this.value = value;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewScheduleTimePickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_schedule_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewScheduleTimePickerBinding bind(View rootView) {
    return new ViewScheduleTimePickerBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.container),
        rootView.findViewById(R.id.title),
        rootView.findViewById(R.id.content),
        rootView.findViewById(R.id.explanation),
        rootView.findViewById(R.id.value));
  }
}
