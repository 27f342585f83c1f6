/*
 * Binds the fragment_permanent_zones layout. inflate produces the tree, bind finds the zone
 * creation button and the zones frame by id, and the constructor stores them with the
 * ConstraintLayout root. A caller gets all three as public final fields set once in the
 * constructor, and getRoot supplies the view to display.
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

/**
 * Binding that exposes the zone creation button and the map frame alongside the root.
 */
public final class FragmentPermanentZonesBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final Button btnZoneCreation;

    @NonNull
    public final FrameLayout flZonesContainer;

    public FragmentPermanentZonesBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull Button btnZoneCreation,
            @NonNull FrameLayout flZonesContainer
    ) {
        this.rootLayout = rootLayout;
        this.btnZoneCreation = btnZoneCreation;
        this.flZonesContainer = flZonesContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

  public static FragmentPermanentZonesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentPermanentZonesBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches, so bind always receives the layout root. When attachToParent is
    // true, the root is added to the parent afterwards.
    View root = inflater.inflate(R.layout.fragment_permanent_zones, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPermanentZonesBinding bind(View rootView) {
    // Requires a ConstraintLayout root; an id missing from the layout leaves that field null.
    return new FragmentPermanentZonesBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.btn_zone_creation),
        rootView.findViewById(R.id.fl_zones_container));
  }
}
