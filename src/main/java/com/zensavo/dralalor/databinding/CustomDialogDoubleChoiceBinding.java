/*
 * Inflates or binds the R.layout.custom_dialog_double_choice layout: a LinearLayout root holding a
 * primary button, a secondary button and a message text view. Both inflate overloads hand the new
 * tree to bind. bind looks the three views up by id in order and then constructs the binding. A
 * missing view ends binding with a NullPointerException carrying the first absent id's resource
 * name.
 */
package com.zensavo.dralalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zensavo.dralalor.R;

public final class CustomDialogDoubleChoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCustomDialogDoublePrimary;

  @NonNull
  public final Button btnCustomDialogDoubleSecondary;

  @NonNull
  public final TextView tvCustomDialogDoubleMessage;

  /**
   * Private, so construction always follows bind's lookups and null checks.
   */
  private CustomDialogDoubleChoiceBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCustomDialogDoublePrimary,
      @NonNull Button btnCustomDialogDoubleSecondary,
      @NonNull TextView tvCustomDialogDoubleMessage) {
    this.rootView = rootView;
    this.btnCustomDialogDoublePrimary = btnCustomDialogDoublePrimary;
    this.btnCustomDialogDoubleSecondary = btnCustomDialogDoubleSecondary;
    this.tvCustomDialogDoubleMessage = tvCustomDialogDoubleMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogDoubleChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogDoubleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a non-null parent still determines
    // the root's layout params.
    View root = inflater.inflate(R.layout.custom_dialog_double_choice, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws at this addView call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogDoubleChoiceBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be named in the exception.
    int id;
    // The buttons are checked before the message view, so if both the secondary button and the
    // message are absent, the error names btn_custom_dialog_double_secondary.
    missingId: {
      id = R.id.btn_custom_dialog_double_primary;
      Button btnCustomDialogDoublePrimary = rootView.findViewById(id);
      if (btnCustomDialogDoublePrimary == null) {
        break missingId;
      }

      id = R.id.btn_custom_dialog_double_secondary;
      Button btnCustomDialogDoubleSecondary = rootView.findViewById(id);
      if (btnCustomDialogDoubleSecondary == null) {
        break missingId;
      }

      id = R.id.tv_custom_dialog_double_message;
      TextView tvCustomDialogDoubleMessage = rootView.findViewById(id);
      if (tvCustomDialogDoubleMessage == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all lookups have passed.
      return new CustomDialogDoubleChoiceBinding((LinearLayout) rootView,
          btnCustomDialogDoublePrimary, btnCustomDialogDoubleSecondary, tvCustomDialogDoubleMessage);
    }
    // The raw int id is converted to its resource name so the error identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
