/*
 * Inflates the slider picker layout into a FrameLayout, adds it to that parent and wraps the
 * result; the inflated root is itself the SliderPickerView, so rootView and pickerView refer to
 * the same object.
 */
package com.zensavo.dralalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zensavo.dralalor.widget.slider.SliderPickerView;
import com.zensavo.aspitefal.R;

@SuppressWarnings("unused")
public final class ViewSliderPickerViewBinding implements ViewBinding {
  @NonNull
  public final SliderPickerView rootView;

  @NonNull
  public final SliderPickerView pickerView;

  public ViewSliderPickerViewBinding(@NonNull SliderPickerView rootView,
      @NonNull SliderPickerView pickerView) {
    this.rootView = rootView;
    this.pickerView = pickerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSliderPickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull FrameLayout parent) {
    // Inflating with attachToRoot false returns the inflated view rather than the parent, and the
    // next line then adds it to the parent by hand.
    View root = inflater.inflate(R.layout.view_slider_picker_view, parent, false);
    parent.addView(root);
    if (root == null) {
      throw new NullPointerException("rootView");
    }

    SliderPickerView pickerView = (SliderPickerView) root;

    return new ViewSliderPickerViewBinding(pickerView, pickerView);
  }
}
