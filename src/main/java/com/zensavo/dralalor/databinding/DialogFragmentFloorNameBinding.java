/*
 * Inflates or binds the R.layout.dialog_fragment_floor_name layout under a ConstraintLayout root
 * and exposes a validate button, a FloorNameView and a message text view. Both inflate overloads
 * route into bind. bind finds each view by id, stopping at the first one missing with a
 * NullPointerException that names it. When all three are present, bind casts the root and builds
 * the instance.
 */
package com.zensavo.dralalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zensavo.dralalor.R;
import com.zensavo.dralalor.widget.FloorNameView;

public final class DialogFragmentFloorNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnPopupFloorNameValidate;

  @NonNull
  public final FloorNameView etPopupFloorName;

  @NonNull
  public final TextView tvEditFloorNameMessage;

  /**
   * Private, so bind's null checks always run before an instance is created.
   */
  private DialogFragmentFloorNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnPopupFloorNameValidate, @NonNull FloorNameView etPopupFloorName,
      @NonNull TextView tvEditFloorNameMessage) {
    this.rootView = rootView;
    this.btnPopupFloorNameValidate = btnPopupFloorNameValidate;
    this.etPopupFloorName = etPopupFloorName;
    this.tvEditFloorNameMessage = tvEditFloorNameMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentFloorNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentFloorNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the parent, when non-null, only yields the root's layout
    // params.
    View root = inflater.inflate(R.layout.dialog_fragment_floor_name, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentFloorNameBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be named in the exception.
    int id;
    // Lookups run button, name field, message. The first null breaks out with id still set to that
    // view's id, which the exception then reports.
    missingId: {
      id = R.id.btn_popup_floor_name_validate;
      Button btnPopupFloorNameValidate = rootView.findViewById(id);
      if (btnPopupFloorNameValidate == null) {
        break missingId;
      }

      id = R.id.et_popup_floor_name;
      // findViewById is generic, so if the view with this id is not a FloorNameView, the
      // assignment throws ClassCastException rather than producing the missing-view error.
      FloorNameView etPopupFloorName = rootView.findViewById(id);
      if (etPopupFloorName == null) {
        break missingId;
      }

      id = R.id.tv_edit_floor_name_message;
      TextView tvEditFloorNameMessage = rootView.findViewById(id);
      if (tvEditFloorNameMessage == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three lookups succeed.
      return new DialogFragmentFloorNameBinding((ConstraintLayout) rootView,
          btnPopupFloorNameValidate, etPopupFloorName, tvEditFloorNameMessage);
    }
    // Turns the missing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
