package com.zensavo.dralalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.zensavo.dralalor.R;

/**
 * ViewBinding class for layout/fragment_check_check_menu_analytics.
 */
public final class FragmentCheckCheckMenuAnalyticsBinding implements ViewBinding {
  private final ScrollView rootView;

  public final RecyclerView rvGenericList;

  public final SwitchCompat swKibanaCheckCheckMenuMode;

  public final SwitchCompat swChuckInspectorCheckCheckMenuMode;

  private FragmentCheckCheckMenuAnalyticsBinding(ScrollView rootView,
      RecyclerView rvGenericList,
      SwitchCompat swKibanaCheckCheckMenuMode,
      SwitchCompat swChuckInspectorCheckCheckMenuMode) {
    this.rootView = rootView;
    this.rvGenericList = rvGenericList;
    this.swKibanaCheckCheckMenuMode = swKibanaCheckCheckMenuMode;
    this.swChuckInspectorCheckCheckMenuMode = swChuckInspectorCheckCheckMenuMode;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static FragmentCheckCheckMenuAnalyticsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentCheckCheckMenuAnalyticsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_check_check_menu_analytics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentCheckCheckMenuAnalyticsBinding bind(View rootView) {
    return new FragmentCheckCheckMenuAnalyticsBinding((ScrollView) rootView,
        rootView.findViewById(R.id.rv_generic_list),
        rootView.findViewById(R.id.sw_kibana_check_check_menu_mode),
        rootView.findViewById(R.id.sw_chuck_inspector_check_check_menu_mode));
  }
}
