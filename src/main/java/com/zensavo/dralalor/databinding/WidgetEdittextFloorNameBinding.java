/*
 * Binds the floor-name widget layout by inflating it or taking an existing view, finding the edit
 * text and the progress bar inside it, and keeping them with the root in a holder whose fields
 * never change. inflate always ends in bind, so both paths use the same lookup and failure rule.
 */
package com.zensavo.dralalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.zensavo.dralalor.R;

public final class WidgetEdittextFloorNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etFloorName;

  @NonNull
  public final ContentLoadingProgressBar loaderFloorName;

  private WidgetEdittextFloorNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etFloorName,
      @NonNull ContentLoadingProgressBar loaderFloorName) {
    this.rootView = rootView;
    this.etFloorName = etFloorName;
    this.loaderFloorName = loaderFloorName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetEdittextFloorNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetEdittextFloorNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach the view. The view is added afterward only when
    // attachToParent is true, so passing true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.widget_edittext_floor_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetEdittextFloorNameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so when a view is not found the block breaks out with that
    // view's id and the exception message names it. Lookups stop at the first view that is
    // missing.
    missingId: {
      id = com.zensavo.aspitefal.R.id.et_floor_name;
      AppCompatEditText etFloorName = rootView.findViewById(com.zensavo.aspitefal.R.id.et_floor_name);
      if (etFloorName == null) {
        break missingId;
      }

      id = com.zensavo.aspitefal.R.id.loader_floor_name;
      ContentLoadingProgressBar loaderFloorName = rootView.findViewById(com.zensavo.aspitefal.R.id.loader_floor_name);
      if (loaderFloorName == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, otherwise this cast throws.
      return new WidgetEdittextFloorNameBinding((ConstraintLayout) rootView, etFloorName,
          loaderFloorName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
