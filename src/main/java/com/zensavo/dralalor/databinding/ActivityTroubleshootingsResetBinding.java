/*
 * Inflates or binds the R.layout.activity_troubleshootings_reset layout and keeps one button, two
 * text views and the root as final fields. inflate creates the tree and passes it to bind, which
 * resolves each id in a fixed order. bind either returns a new instance or throws a
 * NullPointerException naming the first id not found. The root is cast to RelativeLayout and also
 * serves as rlTroubleshootingsReset.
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

public final class ActivityTroubleshootingsResetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnTroubleshootingsResetOk;

  @NonNull
  public final RelativeLayout rlTroubleshootingsReset;

  @NonNull
  public final TextView tvTroubleshootingsResetSubtitle;

  @NonNull
  public final TextView tvTroubleshootingsResetTitle;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityTroubleshootingsResetBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnTroubleshootingsResetOk,
      @NonNull RelativeLayout rlTroubleshootingsReset,
      @NonNull TextView tvTroubleshootingsResetSubtitle,
      @NonNull TextView tvTroubleshootingsResetTitle) {
    this.rootView = rootView;
    this.btnTroubleshootingsResetOk = btnTroubleshootingsResetOk;
    this.rlTroubleshootingsReset = rlTroubleshootingsReset;
    this.tvTroubleshootingsResetSubtitle = tvTroubleshootingsResetSubtitle;
    this.tvTroubleshootingsResetTitle = tvTroubleshootingsResetTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTroubleshootingsResetBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTroubleshootingsResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach. parent only shapes the root's layout params, and
    // attaching happens below on request.
    View root = inflater.inflate(R.layout.activity_troubleshootings_reset, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTroubleshootingsResetBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be named in the exception.
    int id;
    // Lookups run in a fixed order, and the first null breaks out with id set to it. A layout
    // lacking both text views is reported as missing tv_troubleshootings_reset_subtitle, because
    // that one is checked first.
    missingId: {
      id = R.id.btn_troubleshootings_reset_ok;
      Button btnTroubleshootingsResetOk = rootView.findViewById(id);
      if (btnTroubleshootingsResetOk == null) {
        break missingId;
      }

      // The root doubles as rlTroubleshootingsReset. The cast comes after the button lookup, so a
      // missing button is reported before a wrong root type is detected.
      RelativeLayout rlTroubleshootingsReset = (RelativeLayout) rootView;

      id = R.id.tv_troubleshootings_reset_subtitle;
      TextView tvTroubleshootingsResetSubtitle = rootView.findViewById(id);
      if (tvTroubleshootingsResetSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_troubleshootings_reset_title;
      TextView tvTroubleshootingsResetTitle = rootView.findViewById(id);
      if (tvTroubleshootingsResetTitle == null) {
        break missingId;
      }

      return new ActivityTroubleshootingsResetBinding((RelativeLayout) rootView,
          btnTroubleshootingsResetOk, rlTroubleshootingsReset, tvTroubleshootingsResetSubtitle,
          tvTroubleshootingsResetTitle);
    }
    // The message carries the resource's full name rather than the raw int, so the missing view
    // can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
