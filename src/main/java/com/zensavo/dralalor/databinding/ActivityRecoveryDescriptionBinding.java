/*
 * Binds the activity_recovery_description layout, holding its RelativeLayout root, the button
 * btn_recovery_start and the text view tv_recovery_description. Each inflate overload inflates the
 * layout and calls bind. bind looks up the button first and then the text. A lookup that returns
 * null leaves id set to that view's id and jumps past the return to the error. Only when both are
 * found does bind build the binding.
 */
package com.zensavo.dralalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zensavo.dralalor.R;

public final class ActivityRecoveryDescriptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnRecoveryStart;

  @NonNull
  public final TextView tvRecoveryDescription;

  /**
   * Private, so both views reach it only after bind has found them non-null.
   */
  private ActivityRecoveryDescriptionBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnRecoveryStart, @NonNull TextView tvRecoveryDescription) {
    this.rootView = rootView;
    this.btnRecoveryStart = btnRecoveryStart;
    this.tvRecoveryDescription = tvRecoveryDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecoveryDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecoveryDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and the addView below attaches the view when asked,
    // so a true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_recovery_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecoveryDescriptionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // The button is checked first, so if both views are missing the error names
      // btn_recovery_start, because id still holds that value when the break runs.
      id = R.id.btn_recovery_start;
      Button btnRecoveryStart = rootView.findViewById(id);
      if (btnRecoveryStart == null) {
        break missingId;
      }

      // id is reassigned before the lookup, so a failure here reports tv_recovery_description and
      // not the button's id.
      id = R.id.tv_recovery_description;
      TextView tvRecoveryDescription = rootView.findViewById(id);
      if (tvRecoveryDescription == null) {
        break missingId;
      }

      return new ActivityRecoveryDescriptionBinding((RelativeLayout) rootView, btnRecoveryStart,
          tvRecoveryDescription);
    }
    // The text view check is skipped when the button is missing, so at most one id appears in the
    // error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
