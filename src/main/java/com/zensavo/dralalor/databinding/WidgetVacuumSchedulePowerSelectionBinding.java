/*
 * Binds the vacuum schedule power-selection layout, whose root is a LinearLayout holding three
 * linear layouts named for boost, eco and standard speed, plus a seek bar. Views come from
 * inflate, which always ends in bind, or from bind on an existing view. Either way all four
 * children must be present, or a NullPointerException naming the missing id is thrown. The
 * returned holder keeps final references, so callers reach the views through its public fields and
 * getRoot.
 */
package com.zensavo.dralalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zensavo.dralalor.R;

public final class WidgetVacuumSchedulePowerSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCustomizeAreaSpeedBoost;

  @NonNull
  public final LinearLayout llCustomizeAreaSpeedEco;

  @NonNull
  public final LinearLayout llCustomizeAreaSpeedStandard;

  @NonNull
  public final SeekBar sbCustomizeAreaSpeed;

  private WidgetVacuumSchedulePowerSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCustomizeAreaSpeedBoost,
      @NonNull LinearLayout llCustomizeAreaSpeedEco,
      @NonNull LinearLayout llCustomizeAreaSpeedStandard, @NonNull SeekBar sbCustomizeAreaSpeed) {
    this.rootView = rootView;
    this.llCustomizeAreaSpeedBoost = llCustomizeAreaSpeedBoost;
    this.llCustomizeAreaSpeedEco = llCustomizeAreaSpeedEco;
    this.llCustomizeAreaSpeedStandard = llCustomizeAreaSpeedStandard;
    this.sbCustomizeAreaSpeed = sbCustomizeAreaSpeed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetVacuumSchedulePowerSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetVacuumSchedulePowerSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating with attach set to false, so bind always
    // receives the inflated layout root itself. A null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.widget_vacuum_schedule_power_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetVacuumSchedulePowerSelectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first view that is missing. id always holds the
    // id of the view just searched, and the code after the block reports that id.
    missingId: {
      id = R.id.ll_customize_area_speed_boost;
      LinearLayout llCustomizeAreaSpeedBoost = rootView.findViewById(R.id.ll_customize_area_speed_boost);
      if (llCustomizeAreaSpeedBoost == null) {
        break missingId;
      }

      id = R.id.ll_customize_area_speed_eco;
      LinearLayout llCustomizeAreaSpeedEco = rootView.findViewById(R.id.ll_customize_area_speed_eco);
      if (llCustomizeAreaSpeedEco == null) {
        break missingId;
      }

      id = R.id.ll_customize_area_speed_standard;
      LinearLayout llCustomizeAreaSpeedStandard = rootView.findViewById(R.id.ll_customize_area_speed_standard);
      if (llCustomizeAreaSpeedStandard == null) {
        break missingId;
      }

      id = R.id.sb_customize_area_speed;
      SeekBar sbCustomizeAreaSpeed = rootView.findViewById(R.id.sb_customize_area_speed);
      if (sbCustomizeAreaSpeed == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException instead of the
      // missing-view exception.
      return new WidgetVacuumSchedulePowerSelectionBinding((LinearLayout) rootView,
          llCustomizeAreaSpeedBoost, llCustomizeAreaSpeedEco, llCustomizeAreaSpeedStandard,
          sbCustomizeAreaSpeed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
