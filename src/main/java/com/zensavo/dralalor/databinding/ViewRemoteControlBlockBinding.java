/*
 * Binds the view_remote_control_block layout: a ConstraintLayout root holding a favorites view, a
 * feature picker list, a slider picker, a separator and a title. inflate inflates the layout and
 * calls bind. bind checks each child by id in order, then builds the instance. The first absent
 * child ends the search with a NullPointerException naming its resource. The root also serves as
 * mainContainer.
 */
package com.zensavo.dralalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zensavo.dralalor.R;
import com.zensavo.dralalor.widget.remotecontrol.component.view.favorite.FavoriteRemoteView;
import com.zensavo.dralalor.widget.remotecontrol.component.view.picker.PickerRecyclerView;
import com.zensavo.dralalor.widget.slider.SliderPickerView;

public final class ViewRemoteControlBlockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FavoriteRemoteView favorites;

  @NonNull
  public final PickerRecyclerView features;

  /**
   * Not found by id: bind uses the root itself here, so this is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final View separator;

  @NonNull
  public final SliderPickerView sliderPicker;

  @NonNull
  public final AppCompatTextView title;

  private ViewRemoteControlBlockBinding(@NonNull ConstraintLayout rootView,
      @NonNull FavoriteRemoteView favorites, @NonNull PickerRecyclerView features,
      @NonNull ConstraintLayout mainContainer, @NonNull View separator,
      @NonNull SliderPickerView sliderPicker, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.favorites = favorites;
    this.features = features;
    this.mainContainer = mainContainer;
    this.separator = separator;
    this.sliderPicker = sliderPicker;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRemoteControlBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRemoteControlBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's root. When attachToParent is true,
    // parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.view_remote_control_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRemoteControlBlockBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      // Four of the five ids come from the com.zensavo.aspitefal R class. Only title uses this
      // module's R, so the matching ids must exist in both resource sets.
      id = com.zensavo.aspitefal.R.id.favorites;
      FavoriteRemoteView favorites = rootView.findViewById(id);
      if (favorites == null) {
        break missingId;
      }

      id = com.zensavo.aspitefal.R.id.features;
      PickerRecyclerView features = rootView.findViewById(id);
      if (features == null) {
        break missingId;
      }

      // The cast sits between lookups. A root that is not a ConstraintLayout throws
      // ClassCastException only after favorites and features have been found.
      ConstraintLayout mainContainer = (ConstraintLayout) rootView;

      id = com.zensavo.aspitefal.R.id.separator;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      id = com.zensavo.aspitefal.R.id.slider_picker;
      SliderPickerView sliderPicker = rootView.findViewById(id);
      if (sliderPicker == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // rootView and mainContainer are passed the same object.
      return new ViewRemoteControlBlockBinding((ConstraintLayout) rootView, favorites, features,
          mainContainer, separator, sliderPicker, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
