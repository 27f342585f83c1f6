/*
 * Binds view_vacuum_power_selection_view: a ConstraintLayout root holding one SliderPickerView.
 * inflate inflates the layout and calls bind. bind finds the slider by an id from the
 * com.zensavo.aspitefal R class and throws a NullPointerException naming the id if the slider is
 * absent.
 */
package com.zensavo.dralalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zensavo.dralalor.R;
import com.zensavo.dralalor.widget.slider.SliderPickerView;

public final class ViewVacuumPowerSelectionViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SliderPickerView sliderPickerView;

  private ViewVacuumPowerSelectionViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull SliderPickerView sliderPickerView) {
    this.rootView = rootView;
    this.sliderPickerView = sliderPickerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVacuumPowerSelectionViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVacuumPowerSelectionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root. Attaching happens below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_vacuum_power_selection_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVacuumPowerSelectionViewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = com.zensavo.aspitefal.R.id.sliderPickerView;
      SliderPickerView sliderPickerView = rootView.findViewById(id);
      if (sliderPickerView == null) {
        break missingId;
      }

      // The root is cast only after the slider is found, so a non-ConstraintLayout root throws
      // ClassCastException here.
      return new ViewVacuumPowerSelectionViewBinding((ConstraintLayout) rootView,
          sliderPickerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
