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
 * ViewBinding class for layout/fragment_permanent_targeted_cleaning.
 */
public final class FragmentPermanentTargetedCleaningBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final FrameLayout mapContainer;
  public final LinearLayout noMopGroup;
  public final Button startButton;

  private FragmentPermanentTargetedCleaningBinding(LinearLayout rootView, FrameLayout mapContainer,
      LinearLayout noMopGroup, Button startButton) {
    this.rootView = rootView;
    this.mapContainer = mapContainer;
    this.noMopGroup = noMopGroup;
    this.startButton = startButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentPermanentTargetedCleaningBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_permanent_targeted_cleaning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPermanentTargetedCleaningBinding bind(View rootView) {
    return new FragmentPermanentTargetedCleaningBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.map_container), rootView.findViewById(R.id.no_mop_group),
        rootView.findViewById(R.id.start_button));
  }
}
