/*
 * Inflates or binds the R.layout.custom_simple_dialog layout, which has an OK button and a message
 * text view under a LinearLayout root. inflate creates the tree and calls bind. bind returns a
 * populated instance or throws a NullPointerException naming whichever of the two ids was not
 * found first.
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

public final class CustomSimpleDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCustomSimpleDialogOk;

  @NonNull
  public final TextView tvCustomSimpleDialogMessage;

  /**
   * Private, so instances exist only once both views have been found.
   */
  private CustomSimpleDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCustomSimpleDialogOk, @NonNull TextView tvCustomSimpleDialogMessage) {
    this.rootView = rootView;
    this.btnCustomSimpleDialogOk = btnCustomSimpleDialogOk;
    this.tvCustomSimpleDialogMessage = tvCustomSimpleDialogMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSimpleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSimpleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; an optional attach follows as a separate step.
    View root = inflater.inflate(R.layout.custom_simple_dialog, parent, false);
    if (attachToParent) {
      // The caller must provide a parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSimpleDialogBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be named in the exception.
    int id;
    // Only two lookups exist. The button is checked first, so when both are missing the exception
    // names btn_custom_simple_dialog_ok.
    missingId: {
      id = R.id.btn_custom_simple_dialog_ok;
      Button btnCustomSimpleDialogOk = rootView.findViewById(id);
      if (btnCustomSimpleDialogOk == null) {
        break missingId;
      }

      id = R.id.tv_custom_simple_dialog_message;
      TextView tvCustomSimpleDialogMessage = rootView.findViewById(id);
      if (tvCustomSimpleDialogMessage == null) {
        break missingId;
      }

      // The LinearLayout cast is the last step, so a wrong root type is reported only after both
      // views were found.
      return new CustomSimpleDialogBinding((LinearLayout) rootView, btnCustomSimpleDialogOk,
          tvCustomSimpleDialogMessage);
    }
    // Resolves the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
