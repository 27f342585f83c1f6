/*
 * Binds the activity_recovery_updating layout to a typed object with its RelativeLayout root and
 * five views: a button, an AnimatedExpandableListView, a LinearLayout and two text views. The
 * inflate overloads inflate the layout and call bind. bind looks the five views up in a fixed
 * order, and the first one it cannot find ends the search. That view's resource name then goes
 * into a NullPointerException. The constructor is private, so every binding comes from bind with
 * all six references non-null.
 */
package com.zensavo.dralalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zensavo.dralalor.R;
import com.zensavo.dralalor.widget.AnimatedExpandableListView;

public final class ActivityRecoveryUpdatingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnRecoveryUpdatingGoToApp;

  /**
   * A widget from the app's own package, found like the others by findViewById, so its class must
   * match the layout element or the assignment fails.
   */
  @NonNull
  public final AnimatedExpandableListView elvRecoveryUpdatingSteps;

  /**
   * Kept with the two text views so callers can show or change the success area directly.
   */
  @NonNull
  public final LinearLayout llRecoveryUpdatingSuccess;

  @NonNull
  public final TextView tvRecoveryUpdatingInformation;

  @NonNull
  public final TextView tvRecoveryUpdatingSuccess;

  /**
   * Argument order matches the order bind resolves the views, which keeps the call at the end of
   * bind aligned with these parameters.
   */
  private ActivityRecoveryUpdatingBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnRecoveryUpdatingGoToApp,
      @NonNull AnimatedExpandableListView elvRecoveryUpdatingSteps,
      @NonNull LinearLayout llRecoveryUpdatingSuccess,
      @NonNull TextView tvRecoveryUpdatingInformation,
      @NonNull TextView tvRecoveryUpdatingSuccess) {
    this.rootView = rootView;
    this.btnRecoveryUpdatingGoToApp = btnRecoveryUpdatingGoToApp;
    this.elvRecoveryUpdatingSteps = elvRecoveryUpdatingSteps;
    this.llRecoveryUpdatingSuccess = llRecoveryUpdatingSuccess;
    this.tvRecoveryUpdatingInformation = tvRecoveryUpdatingInformation;
    this.tvRecoveryUpdatingSuccess = tvRecoveryUpdatingSuccess;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecoveryUpdatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecoveryUpdatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but false lets the parent give the root its layout params, and the
    // view is added below only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_recovery_updating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecoveryUpdatingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // Lookups run in a fixed order, and id is overwritten before each one, so id always holds
      // the view being checked when a break leaves the block.
      id = R.id.btn_recovery_updating_go_to_app;
      Button btnRecoveryUpdatingGoToApp = rootView.findViewById(id);
      if (btnRecoveryUpdatingGoToApp == null) {
        break missingId;
      }

      id = R.id.elv_recovery_updating_steps;
      AnimatedExpandableListView elvRecoveryUpdatingSteps = rootView.findViewById(id);
      if (elvRecoveryUpdatingSteps == null) {
        break missingId;
      }

      // For example, if the button and list are found but this lookup returns null, the break
      // leaves id at ll_recovery_updating_success and the two text views are never looked up.
      id = R.id.ll_recovery_updating_success;
      LinearLayout llRecoveryUpdatingSuccess = rootView.findViewById(id);
      if (llRecoveryUpdatingSuccess == null) {
        break missingId;
      }

      id = R.id.tv_recovery_updating_information;
      TextView tvRecoveryUpdatingInformation = rootView.findViewById(id);
      if (tvRecoveryUpdatingInformation == null) {
        break missingId;
      }

      id = R.id.tv_recovery_updating_success;
      TextView tvRecoveryUpdatingSuccess = rootView.findViewById(id);
      if (tvRecoveryUpdatingSuccess == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null, and the cast needs the layout's top
      // element to be a RelativeLayout.
      return new ActivityRecoveryUpdatingBinding((RelativeLayout) rootView,
          btnRecoveryUpdatingGoToApp, elvRecoveryUpdatingSteps, llRecoveryUpdatingSuccess,
          tvRecoveryUpdatingInformation, tvRecoveryUpdatingSuccess);
    }
    // The id left by the failing step is resolved to its package:type/entry name, so the message
    // names exactly one view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
