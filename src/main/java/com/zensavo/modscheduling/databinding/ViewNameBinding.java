/*
 * Binds the schedule name layout to its LinearLayout root, the name edit field and the warning
 * text. inflate builds the layout and passes it to bind, and bind can also be called alone on a
 * view inflated by other code.
 */
package com.zensavo.modscheduling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import com.zensavo.aspitefal.R;

/**
 * ViewBinding class for layout/view_name: the schedule name field and its warning.
 */
public final class ViewNameBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final AppCompatEditText nameEdition;
  public final TextView warningGroup;

  private ViewNameBinding(LinearLayout rootView, AppCompatEditText nameEdition, TextView warningGroup) {
    this.rootView = rootView;
    this.nameEdition = nameEdition;
    this.warningGroup = warningGroup;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewNameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewNameBinding bind(View rootView) {
    // The root must be a LinearLayout or the cast throws. findViewById returns null for an id
    // absent from the layout, so nameEdition or warningGroup can be null.
    return new ViewNameBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.name_edition),
        rootView.findViewById(R.id.warning_group));
  }
}
