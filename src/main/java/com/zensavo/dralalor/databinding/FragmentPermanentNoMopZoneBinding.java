/*
 * Binds the fragment_permanent_no_mop_zone layout, exposing its validate button and frame
 * container beside the ConstraintLayout root. inflate creates the views without attaching, adds
 * the root to the parent if asked, then hands it to bind. bind finds both children by id and
 * passes them to the constructor in its declared order.
 */
package com.zensavo.dralalor.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zensavo.dralalor.R;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentPermanentNoMopZoneBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final Button btnMapEditionNoMopZoneValidateAction;

    @NonNull
    public final FrameLayout flMapEditionNoMopZoneContainer;

    public FragmentPermanentNoMopZoneBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull Button btnMapEditionNoMopZoneValidateAction,
            @NonNull FrameLayout flMapEditionNoMopZoneContainer
    ) {
        this.rootLayout = rootLayout;
        this.btnMapEditionNoMopZoneValidateAction = btnMapEditionNoMopZoneValidateAction;
        this.flMapEditionNoMopZoneContainer = flMapEditionNoMopZoneContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

  /**
   * Passes a null parent, so no parent supplies layout params for the root and nothing is
   * attached.
   */
  public static FragmentPermanentNoMopZoneBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentPermanentNoMopZoneBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_permanent_no_mop_zone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPermanentNoMopZoneBinding bind(View rootView) {
    // The order must match the constructor: button first, then container. Swapping the two ids
    // still compiles, but each view is cast to the other's type and throws ClassCastException.
    return new FragmentPermanentNoMopZoneBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.btn_map_edition_no_mop_zone_validate_action),
        rootView.findViewById(R.id.fl_map_edition_no_mop_zone_container));
  }
}
