/*
 * Wraps the activity_settings_demo layout with typed fields for its RelativeLayout root, a
 * ViewPager and a CircleIndicator from the me.relex library. The inflate overloads inflate the
 * layout and delegate to bind. bind finds the indicator first, then the pager, and builds the
 * binding only when both exist. Otherwise it throws a NullPointerException naming the first
 * missing view. Callers use the pager and indicator through these fields and getRoot for the whole
 * view.
 */
package com.zensavo.dralalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.zensavo.dralalor.R;

import me.relex.circleindicator.CircleIndicator;

public final class ActivitySettingsDemoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A third-party view class, so the layout element must inflate as CircleIndicator for
   * findViewById to return it under this type.
   */
  @NonNull
  public final CircleIndicator cpiSettingsDemo;

  @NonNull
  public final ViewPager vpSettingsDemo;

  private ActivitySettingsDemoBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleIndicator cpiSettingsDemo, @NonNull ViewPager vpSettingsDemo) {
    this.rootView = rootView;
    this.cpiSettingsDemo = cpiSettingsDemo;
    this.vpSettingsDemo = vpSettingsDemo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params but the view is added only in the branch below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_settings_demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsDemoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // The indicator is checked before the pager, so a layout missing both reports
      // cpi_settings_demo, the id still set when the break runs.
      id = R.id.cpi_settings_demo;
      CircleIndicator cpiSettingsDemo = rootView.findViewById(id);
      if (cpiSettingsDemo == null) {
        break missingId;
      }

      // Overwriting id before this lookup makes a failure here report vp_settings_demo.
      id = R.id.vp_settings_demo;
      ViewPager vpSettingsDemo = rootView.findViewById(id);
      if (vpSettingsDemo == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root and otherwise throws ClassCastException, even though
      // both children were found.
      return new ActivitySettingsDemoBinding((RelativeLayout) rootView, cpiSettingsDemo,
          vpSettingsDemo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
