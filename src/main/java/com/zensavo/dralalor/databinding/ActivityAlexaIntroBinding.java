/*
 * Wraps the inflated activity_alexa_intro layout and gives typed access to its root and its
 * retrieve-code button. Both inflate methods end in bind, which looks the button up once and
 * throws if it is absent. A returned instance therefore never holds a null button.
 */
package com.zensavo.dralalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zensavo.dralalor.R;

/**
 * A view binding class for the layout resource {@code R.layout.activity_alexa_intro}.
 */
public final class ActivityAlexaIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonRetrieveCode;

  private ActivityAlexaIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonRetrieveCode) {
    this.rootView = rootView;
    this.buttonRetrieveCode = buttonRetrieveCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlexaIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlexaIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the layout root itself rather than the parent, and the root
    // is added below. That is why attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_alexa_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlexaIntroBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_retrieve_code;
      Button buttonRetrieveCode = (Button) rootView.findViewById(id);
      if (buttonRetrieveCode == null) {
        break missingId;
      }

      return new ActivityAlexaIntroBinding((ConstraintLayout) rootView, buttonRetrieveCode);
    }
    // id still holds the lookup that failed, so the message names it in the package:type/entry
    // form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
