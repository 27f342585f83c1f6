/*
 * Binds the activity_troubleshootings_advices layout, whose LinearLayout root also serves as
 * llTroubleshootingsAdvices and which contains a button and five text views. Each inflate overload
 * inflates the layout and calls bind. bind looks up the button, casts the root, then looks up the
 * five text views in a fixed order. A null lookup ends the search and throws a
 * NullPointerException naming that view. The private constructor takes all seven views in the
 * order bind resolves them, so a built binding has every field non-null.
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

public final class ActivityTroubleshootingsAdvicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id and checked first, so when it is missing the error names it whatever else the
   * layout lacks.
   */
  @NonNull
  public final Button btnTroubleshootingsAdvices;

  /**
   * The same object as rootView, not a separate child, because bind stores the cast root in this
   * field.
   */
  @NonNull
  public final LinearLayout llTroubleshootingsAdvices;

  @NonNull
  public final TextView tvTroubleshootingsAdvicesBatterie;

  @NonNull
  public final TextView tvTroubleshootingsAdvicesSmartphone;

  @NonNull
  public final TextView tvTroubleshootingsAdvicesTitle;

  @NonNull
  public final TextView tvTroubleshootingsAdvicesTurnOn;

  @NonNull
  public final TextView tvTroubleshootingsAdvicesWifi;

  /**
   * Parameters follow the order bind resolves the views, button first, then the root as layout,
   * then the five text views, which keeps the call at the end of bind aligned.
   */
  private ActivityTroubleshootingsAdvicesBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnTroubleshootingsAdvices, @NonNull LinearLayout llTroubleshootingsAdvices,
      @NonNull TextView tvTroubleshootingsAdvicesBatterie,
      @NonNull TextView tvTroubleshootingsAdvicesSmartphone,
      @NonNull TextView tvTroubleshootingsAdvicesTitle,
      @NonNull TextView tvTroubleshootingsAdvicesTurnOn,
      @NonNull TextView tvTroubleshootingsAdvicesWifi) {
    this.rootView = rootView;
    this.btnTroubleshootingsAdvices = btnTroubleshootingsAdvices;
    this.llTroubleshootingsAdvices = llTroubleshootingsAdvices;
    this.tvTroubleshootingsAdvicesBatterie = tvTroubleshootingsAdvicesBatterie;
    this.tvTroubleshootingsAdvicesSmartphone = tvTroubleshootingsAdvicesSmartphone;
    this.tvTroubleshootingsAdvicesTitle = tvTroubleshootingsAdvicesTitle;
    this.tvTroubleshootingsAdvicesTurnOn = tvTroubleshootingsAdvicesTurnOn;
    this.tvTroubleshootingsAdvicesWifi = tvTroubleshootingsAdvicesWifi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTroubleshootingsAdvicesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTroubleshootingsAdvicesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching waits for the addView below, so
    // true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.activity_troubleshootings_advices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTroubleshootingsAdvicesBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // id holds this value until the next assignment, so a missing button is the view the error
      // reports.
      id = R.id.btn_troubleshootings_advices;
      Button btnTroubleshootingsAdvices = rootView.findViewById(id);
      if (btnTroubleshootingsAdvices == null) {
        break missingId;
      }

      // The root cast sits inside the block after the button check, so a missing button is
      // reported before a wrong root type, and a non-LinearLayout root throws ClassCastException
      // only once the button is found.
      LinearLayout llTroubleshootingsAdvices = (LinearLayout) rootView;

      // The text views are checked as batterie, smartphone, title, turn_on, then wifi, and for
      // example a layout missing both title and wifi reports tv_troubleshootings_advices_title,
      // because the break comes before wifi is looked up.
      id = R.id.tv_troubleshootings_advices_batterie;
      TextView tvTroubleshootingsAdvicesBatterie = rootView.findViewById(id);
      if (tvTroubleshootingsAdvicesBatterie == null) {
        break missingId;
      }

      id = R.id.tv_troubleshootings_advices_smartphone;
      TextView tvTroubleshootingsAdvicesSmartphone = rootView.findViewById(id);
      if (tvTroubleshootingsAdvicesSmartphone == null) {
        break missingId;
      }

      id = R.id.tv_troubleshootings_advices_title;
      TextView tvTroubleshootingsAdvicesTitle = rootView.findViewById(id);
      if (tvTroubleshootingsAdvicesTitle == null) {
        break missingId;
      }

      id = R.id.tv_troubleshootings_advices_turn_on;
      TextView tvTroubleshootingsAdvicesTurnOn = rootView.findViewById(id);
      if (tvTroubleshootingsAdvicesTurnOn == null) {
        break missingId;
      }

      // Last lookup, so a failure reports tv_troubleshootings_advices_wifi only after the four
      // earlier text views were found.
      id = R.id.tv_troubleshootings_advices_wifi;
      TextView tvTroubleshootingsAdvicesWifi = rootView.findViewById(id);
      if (tvTroubleshootingsAdvicesWifi == null) {
        break missingId;
      }

      // The root is passed both as rootView and as llTroubleshootingsAdvices, so the two fields
      // refer to one view.
      return new ActivityTroubleshootingsAdvicesBinding((LinearLayout) rootView,
          btnTroubleshootingsAdvices, llTroubleshootingsAdvices, tvTroubleshootingsAdvicesBatterie,
          tvTroubleshootingsAdvicesSmartphone, tvTroubleshootingsAdvicesTitle,
          tvTroubleshootingsAdvicesTurnOn, tvTroubleshootingsAdvicesWifi);
    }
    // The id left by whichever step failed is turned into its package:type/entry name, so exactly
    // one missing view is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
