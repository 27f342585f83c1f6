package com.zensavo.modscheduling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import com.zensavo.aspitefal.R;

/**
 * ViewBinding class for layout/view_recurrence: the week days and their summary.
 */
public final class ViewRecurrenceBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final TextView explanation;
  public final TextView errorWarning;
  public final AppCompatButton monday;
  public final AppCompatButton tuesday;
  public final AppCompatButton wednesday;
  public final AppCompatButton thursday;
  public final AppCompatButton friday;
  public final AppCompatButton saturday;
  public final AppCompatButton sunday;

  private ViewRecurrenceBinding(LinearLayout rootView, TextView explanation, TextView errorWarning, AppCompatButton monday, AppCompatButton tuesday, AppCompatButton wednesday, AppCompatButton thursday, AppCompatButton friday, AppCompatButton saturday, AppCompatButton sunday) {
    this.rootView = rootView;
    this.explanation = explanation;
    this.errorWarning = errorWarning;
    this.monday = monday;
    this.tuesday = tuesday;
    this.wednesday = wednesday;
    this.thursday = thursday;
    this.friday = friday;
    this.saturday = saturday;
    this.sunday = sunday;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewRecurrenceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_recurrence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewRecurrenceBinding bind(View rootView) {
    return new ViewRecurrenceBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.explanation),
        rootView.findViewById(R.id.error_warning),
        rootView.findViewById(R.id.monday),
        rootView.findViewById(R.id.tuesday),
        rootView.findViewById(R.id.wednesday),
        rootView.findViewById(R.id.thursday),
        rootView.findViewById(R.id.friday),
        rootView.findViewById(R.id.saturday),
        rootView.findViewById(R.id.sunday));
  }
}
