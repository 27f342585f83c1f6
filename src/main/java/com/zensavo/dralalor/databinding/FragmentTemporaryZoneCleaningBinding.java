/*
 * Keeps typed references to the root ConstraintLayout and eight child views of the
 * fragment_temporary_zone_cleaning layout, so callers can reach them without repeated lookups.
 * Both inflate overloads build the tree and hand its root to bind, which finds each child by id in
 * a fixed order and throws on the first one absent. Only bind calls the private constructor, so
 * every field of an existing instance is non-null.
 */
package com.zensavo.dralalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.zensavo.dralalor.R;

/**
 * Fields are final and set once, so an instance stays tied to the one view tree it was bound to.
 */
@SuppressWarnings("unused")
public final class FragmentTemporaryZoneCleaningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnMapTemporaryZoneCleaningValid;

  @NonNull
  public final FrameLayout flMapTemporaryZoneCleaningMapContainer;

  @NonNull
  public final Group groupNoMopIndicator;

  @NonNull
  public final ImageView ivNoMopIndicator;

  @NonNull
  public final ConstraintLayout rlMapTemporaryZoneCleaningDeepMode;

  @NonNull
  public final SwitchCompat switchMapTemporaryZoneCleaningDeepMode;

  @NonNull
  public final TextView tvMapTemporaryZoneCleaningDeepMode;

  @NonNull
  public final TextView tvNoMopIndicator;

  /**
   * Private so that bind, which null-checks each view first, is the only way to build an instance.
   */
  private FragmentTemporaryZoneCleaningBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnMapTemporaryZoneCleaningValid,
      @NonNull FrameLayout flMapTemporaryZoneCleaningMapContainer,
      @NonNull Group groupNoMopIndicator, @NonNull ImageView ivNoMopIndicator,
      @NonNull ConstraintLayout rlMapTemporaryZoneCleaningDeepMode,
      @NonNull SwitchCompat switchMapTemporaryZoneCleaningDeepMode,
      @NonNull TextView tvMapTemporaryZoneCleaningDeepMode, @NonNull TextView tvNoMopIndicator) {
    this.rootView = rootView;
    this.btnMapTemporaryZoneCleaningValid = btnMapTemporaryZoneCleaningValid;
    this.flMapTemporaryZoneCleaningMapContainer = flMapTemporaryZoneCleaningMapContainer;
    this.groupNoMopIndicator = groupNoMopIndicator;
    this.ivNoMopIndicator = ivNoMopIndicator;
    this.rlMapTemporaryZoneCleaningDeepMode = rlMapTemporaryZoneCleaningDeepMode;
    this.switchMapTemporaryZoneCleaningDeepMode = switchMapTemporaryZoneCleaningDeepMode;
    this.tvMapTemporaryZoneCleaningDeepMode = tvMapTemporaryZoneCleaningDeepMode;
    this.tvNoMopIndicator = tvNoMopIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTemporaryZoneCleaningBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and stays detached
    // until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTemporaryZoneCleaningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent supply layout params; attaching is
    // done next, and parent must be non-null when attachToParent is true or addView throws.
    View root = inflater.inflate(R.layout.fragment_temporary_zone_cleaning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws while the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentTemporaryZoneCleaningBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block, skipping the return, with id still set to the
    // failing id; for example, if the button and map container are found but
    // group_no_mop_indicator is not, the throw below reports that group's name.
    missingId: {
      id = R.id.btn_map_temporary_zone_cleaning_valid;
      Button btnMapTemporaryZoneCleaningValid = rootView.findViewById(id);
      if (btnMapTemporaryZoneCleaningValid == null) {
        break missingId;
      }

      id = R.id.fl_map_temporary_zone_cleaning_map_container;
      FrameLayout flMapTemporaryZoneCleaningMapContainer = rootView.findViewById(id);
      if (flMapTemporaryZoneCleaningMapContainer == null) {
        break missingId;
      }

      id = R.id.group_no_mop_indicator;
      Group groupNoMopIndicator = rootView.findViewById(id);
      if (groupNoMopIndicator == null) {
        break missingId;
      }

      id = R.id.iv_no_mop_indicator;
      ImageView ivNoMopIndicator = rootView.findViewById(id);
      if (ivNoMopIndicator == null) {
        break missingId;
      }

      id = R.id.rl_map_temporary_zone_cleaning_deep_mode;
      ConstraintLayout rlMapTemporaryZoneCleaningDeepMode = rootView.findViewById(id);
      if (rlMapTemporaryZoneCleaningDeepMode == null) {
        break missingId;
      }

      id = R.id.switch_map_temporary_zone_cleaning_deep_mode;
      SwitchCompat switchMapTemporaryZoneCleaningDeepMode = rootView.findViewById(id);
      if (switchMapTemporaryZoneCleaningDeepMode == null) {
        break missingId;
      }

      id = R.id.tv_map_temporary_zone_cleaning_deep_mode;
      TextView tvMapTemporaryZoneCleaningDeepMode = rootView.findViewById(id);
      if (tvMapTemporaryZoneCleaningDeepMode == null) {
        break missingId;
      }

      id = R.id.tv_no_mop_indicator;
      TextView tvNoMopIndicator = rootView.findViewById(id);
      if (tvNoMopIndicator == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // view passed to bind is not a ConstraintLayout.
      return new FragmentTemporaryZoneCleaningBinding((ConstraintLayout) rootView,
          btnMapTemporaryZoneCleaningValid, flMapTemporaryZoneCleaningMapContainer,
          groupNoMopIndicator, ivNoMopIndicator, rlMapTemporaryZoneCleaningDeepMode,
          switchMapTemporaryZoneCleaningDeepMode, tvMapTemporaryZoneCleaningDeepMode,
          tvNoMopIndicator);
    }
    // getResourceName turns the failing numeric id into its package:type/entry name, so the
    // message names the view; bind never returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
