package com.zensavo.dralalor.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding for the map-name widget (widget_edittext_map_name): the text field in its input
 * layout, and a loading indicator.
 */
public final class WidgetEdittextMapNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText etMapName;

  @NonNull
  public final TextInputLayout tilMapName;

  @NonNull
  public final ContentLoadingProgressBar loaderMapName;

  private WidgetEdittextMapNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText etMapName, @NonNull TextInputLayout tilMapName,
      @NonNull ContentLoadingProgressBar loaderMapName) {
    this.rootView = rootView;
    this.etMapName = etMapName;
    this.tilMapName = tilMapName;
    this.loaderMapName = loaderMapName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetEdittextMapNameBinding bind(@NonNull View rootView) {
    int id = com.zensavo.aspitefal.R.id.et_map_name;
    TextInputEditText etMapName = rootView.findViewById(id);
    if (etMapName != null) {
      id = com.zensavo.aspitefal.R.id.til_map_name;
      TextInputLayout tilMapName = rootView.findViewById(id);
      if (tilMapName != null) {
        id = com.zensavo.aspitefal.R.id.loader_map_name;
        ContentLoadingProgressBar loaderMapName = rootView.findViewById(id);
        if (loaderMapName != null) {
          return new WidgetEdittextMapNameBinding((ConstraintLayout) rootView, etMapName, tilMapName,
              loaderMapName);
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
