package com.zensavo.dralalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.zensavo.aspitefal.R;

/**
 * ViewBinding class for layout/fragment_permanent_map_suggested_no_go_zone.
 */
public final class FragmentPermanentMapSuggestedNoGoZoneBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final FrameLayout flSuggestedNoGoZoneMapContainer;
  public final Button btnSuggestedNoGoZoneRefuse;
  public final Button btnSuggestedNoGoZoneValidate;

  private FragmentPermanentMapSuggestedNoGoZoneBinding(LinearLayout rootView,
      FrameLayout flSuggestedNoGoZoneMapContainer, Button btnSuggestedNoGoZoneRefuse,
      Button btnSuggestedNoGoZoneValidate) {
    this.rootView = rootView;
    this.flSuggestedNoGoZoneMapContainer = flSuggestedNoGoZoneMapContainer;
    this.btnSuggestedNoGoZoneRefuse = btnSuggestedNoGoZoneRefuse;
    this.btnSuggestedNoGoZoneValidate = btnSuggestedNoGoZoneValidate;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentPermanentMapSuggestedNoGoZoneBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_permanent_map_suggested_no_go_zone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPermanentMapSuggestedNoGoZoneBinding bind(View rootView) {
    return new FragmentPermanentMapSuggestedNoGoZoneBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.fl_suggested_no_go_zone_map_container),
        rootView.findViewById(R.id.btn_suggested_no_go_zone_refuse),
        rootView.findViewById(R.id.btn_suggested_no_go_zone_validate));
  }
}
