/*
 * Inflates or binds the R.layout.activity_troubleshootings_question layout and exposes its views
 * as typed final fields. Both inflate overloads end in bind. bind looks up each required id under
 * the root and then either builds the binding through the private constructor or throws a
 * NullPointerException that names the first id it could not find. The root must be a
 * RelativeLayout, because bind casts it without a check. getRoot and rlTroubleshootingsQuestion
 * return that same object.
 */
package com.zensavo.dralalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zensavo.dralalor.R;

/**
 * Every public field is non-null once an instance exists, because bind only calls the constructor
 * after every lookup has returned a view.
 */
public final class ActivityTroubleshootingsQuestionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnTroubleshootingsQuestionNo;

  @NonNull
  public final Button btnTroubleshootingsQuestionSettings;

  @NonNull
  public final Button btnTroubleshootingsQuestionYes;

  @NonNull
  public final ImageView ivTroubleshootingsQuestion0;

  @NonNull
  public final ImageView ivTroubleshootingsQuestion1;

  @NonNull
  public final ImageView ivTroubleshootingsQuestion2;

  @NonNull
  public final LinearLayout llTroubleshootingsQuestionYesNoButtons;

  @NonNull
  public final RelativeLayout rlTroubleshootingsQuestion;

  @NonNull
  public final TextView tvTroubleshootingsQuestionTitle;

  /**
   * Private, so instances come only from bind, which has already null-checked each argument.
   */
  private ActivityTroubleshootingsQuestionBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnTroubleshootingsQuestionNo,
      @NonNull Button btnTroubleshootingsQuestionSettings,
      @NonNull Button btnTroubleshootingsQuestionYes, @NonNull ImageView ivTroubleshootingsQuestion0,
      @NonNull ImageView ivTroubleshootingsQuestion1, @NonNull ImageView ivTroubleshootingsQuestion2,
      @NonNull LinearLayout llTroubleshootingsQuestionYesNoButtons,
      @NonNull RelativeLayout rlTroubleshootingsQuestion,
      @NonNull TextView tvTroubleshootingsQuestionTitle) {
    this.rootView = rootView;
    this.btnTroubleshootingsQuestionNo = btnTroubleshootingsQuestionNo;
    this.btnTroubleshootingsQuestionSettings = btnTroubleshootingsQuestionSettings;
    this.btnTroubleshootingsQuestionYes = btnTroubleshootingsQuestionYes;
    this.ivTroubleshootingsQuestion0 = ivTroubleshootingsQuestion0;
    this.ivTroubleshootingsQuestion1 = ivTroubleshootingsQuestion1;
    this.ivTroubleshootingsQuestion2 = ivTroubleshootingsQuestion2;
    this.llTroubleshootingsQuestionYesNoButtons = llTroubleshootingsQuestionYesNoButtons;
    this.rlTroubleshootingsQuestion = rlTroubleshootingsQuestion;
    this.tvTroubleshootingsQuestionTitle = tvTroubleshootingsQuestionTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTroubleshootingsQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTroubleshootingsQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater never adds the view itself. The parent
    // still lets the root's layout params be generated for that container.
    View root = inflater.inflate(R.layout.activity_troubleshootings_question, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so if binding throws, the root has already been added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityTroubleshootingsQuestionBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of the labeled block with id still holding the id that failed,
    // and reaching the return means every lookup succeeded. For example, if
    // ll_troubleshootings_question_yes_no_buttons is absent, the first six lookups pass, id is set
    // to that id, and the exception names it, even if tv_troubleshootings_question_title is also
    // missing.
    missingId: {
      id = R.id.btn_troubleshootings_question_no;
      Button btnTroubleshootingsQuestionNo = rootView.findViewById(id);
      if (btnTroubleshootingsQuestionNo == null) {
        break missingId;
      }

      id = R.id.btn_troubleshootings_question_settings;
      Button btnTroubleshootingsQuestionSettings = rootView.findViewById(id);
      if (btnTroubleshootingsQuestionSettings == null) {
        break missingId;
      }

      id = R.id.btn_troubleshootings_question_yes;
      Button btnTroubleshootingsQuestionYes = rootView.findViewById(id);
      if (btnTroubleshootingsQuestionYes == null) {
        break missingId;
      }

      id = R.id.iv_troubleshootings_question_0;
      ImageView ivTroubleshootingsQuestion0 = rootView.findViewById(id);
      if (ivTroubleshootingsQuestion0 == null) {
        break missingId;
      }

      id = R.id.iv_troubleshootings_question_1;
      ImageView ivTroubleshootingsQuestion1 = rootView.findViewById(id);
      if (ivTroubleshootingsQuestion1 == null) {
        break missingId;
      }

      id = R.id.iv_troubleshootings_question_2;
      ImageView ivTroubleshootingsQuestion2 = rootView.findViewById(id);
      if (ivTroubleshootingsQuestion2 == null) {
        break missingId;
      }

      id = R.id.ll_troubleshootings_question_yes_no_buttons;
      LinearLayout llTroubleshootingsQuestionYesNoButtons = rootView.findViewById(id);
      if (llTroubleshootingsQuestionYesNoButtons == null) {
        break missingId;
      }

      // The root itself is the rlTroubleshootingsQuestion view, so it needs no lookup. A root that
      // is not a RelativeLayout throws ClassCastException here instead of the missing-view error.
      RelativeLayout rlTroubleshootingsQuestion = (RelativeLayout) rootView;

      id = R.id.tv_troubleshootings_question_title;
      TextView tvTroubleshootingsQuestionTitle = rootView.findViewById(id);
      if (tvTroubleshootingsQuestionTitle == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as rlTroubleshootingsQuestion.
      return new ActivityTroubleshootingsQuestionBinding((RelativeLayout) rootView,
          btnTroubleshootingsQuestionNo, btnTroubleshootingsQuestionSettings,
          btnTroubleshootingsQuestionYes, ivTroubleshootingsQuestion0, ivTroubleshootingsQuestion1,
          ivTroubleshootingsQuestion2, llTroubleshootingsQuestionYesNoButtons,
          rlTroubleshootingsQuestion, tvTroubleshootingsQuestionTitle);
    }
    // getResourceName turns the int id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
