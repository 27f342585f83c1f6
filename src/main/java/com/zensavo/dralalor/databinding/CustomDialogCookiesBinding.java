/*
 * Inflates or binds the R.layout.custom_dialog_cookies layout and exposes one button and two text
 * views under a LinearLayout root. inflate builds the view tree and passes it to bind. bind finds
 * each view by id, in a fixed order. The instance is constructed only when all three exist;
 * otherwise bind throws a NullPointerException naming the first missing id.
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

public final class CustomDialogCookiesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDialogCookiesAccept;

  @NonNull
  public final TextView tvDialogCookiesKnowMore;

  @NonNull
  public final TextView tvDialogCookiesMessage;

  /**
   * Private, so only bind can create an instance, and only after every view has been found.
   */
  private CustomDialogCookiesBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDialogCookiesAccept, @NonNull TextView tvDialogCookiesKnowMore,
      @NonNull TextView tvDialogCookiesMessage) {
    this.rootView = rootView;
    this.btnDialogCookiesAccept = btnDialogCookiesAccept;
    this.tvDialogCookiesKnowMore = tvDialogCookiesKnowMore;
    this.tvDialogCookiesMessage = tvDialogCookiesMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogCookiesBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogCookiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches by itself; parent affects only the layout params generated for
    // the root.
    View root = inflater.inflate(R.layout.custom_dialog_cookies, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogCookiesBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be named in the exception.
    int id;
    // The first null breaks out with id still set to that view's id. For example, a layout that
    // has the accept button but lacks tv_dialog_cookies_know_more stops at the second lookup and
    // reports that id.
    missingId: {
      id = R.id.btn_dialog_cookies_accept;
      Button btnDialogCookiesAccept = rootView.findViewById(id);
      if (btnDialogCookiesAccept == null) {
        break missingId;
      }

      id = R.id.tv_dialog_cookies_know_more;
      TextView tvDialogCookiesKnowMore = rootView.findViewById(id);
      if (tvDialogCookiesKnowMore == null) {
        break missingId;
      }

      id = R.id.tv_dialog_cookies_message;
      TextView tvDialogCookiesMessage = rootView.findViewById(id);
      if (tvDialogCookiesMessage == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all three lookups succeed, so a wrong root type
      // surfaces as ClassCastException only when every view was found.
      return new CustomDialogCookiesBinding((LinearLayout) rootView, btnDialogCookiesAccept,
          tvDialogCookiesKnowMore, tvDialogCookiesMessage);
    }
    // Builds the message from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
