/*
 * Binds the fragment_map_edition_split layout. inflate builds the tree, bind fetches five child
 * views by id, and the constructor stores them next to the ConstraintLayout root. The binding
 * holds two buttons, a frame container, an image view and the linear layout used as the erase row,
 * and getRoot hands back the root for display.
 */
package com.zensavo.dralalor.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zensavo.dralalor.R;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the split screen: its buttons, the map container and the erase row.
 */
public final class FragmentMapEditionSplitBinding implements ViewBinding {
  public final ImageView ivMapEditionSplitActionCancel;
  public final FrameLayout flMapEditionSplitContainer;
  public final Button btnMapEditionSplitCancel;
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final Button btnMapEditionSplitValid;

    @NonNull
    public final LinearLayout llMapEditionSplitEraseView;

    /**
     * Parameters come in the order bind passes them. Cancel and valid are both Button, so
     * reordering one side without the other swaps them silently.
     */
    public FragmentMapEditionSplitBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull Button btnMapEditionSplitCancel,
            @NonNull Button btnMapEditionSplitValid,
            @NonNull FrameLayout flMapEditionSplitContainer,
            @NonNull ImageView ivMapEditionSplitActionCancel,
            @NonNull LinearLayout llMapEditionSplitEraseView
    ) {
        this.rootLayout = rootLayout;
        this.btnMapEditionSplitValid = btnMapEditionSplitValid;
        this.llMapEditionSplitEraseView = llMapEditionSplitEraseView;
    this.btnMapEditionSplitCancel = btnMapEditionSplitCancel;
    this.flMapEditionSplitContainer = flMapEditionSplitContainer;
    this.ivMapEditionSplitActionCancel = ivMapEditionSplitActionCancel;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

  public static FragmentMapEditionSplitBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentMapEditionSplitBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false, so the call returns the inflated root even when a parent is
    // given; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_map_edition_split, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMapEditionSplitBinding bind(View rootView) {
    // If an id is absent from the layout, findViewById yields null and that null is stored; the
    // @NonNull annotations do not check it at runtime.
    return new FragmentMapEditionSplitBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.btn_map_edition_split_cancel),
        rootView.findViewById(R.id.btn_map_edition_split_valid),
        rootView.findViewById(R.id.fl_map_edition_split_container),
        rootView.findViewById(R.id.iv_map_edition_split_action_cancel),
        rootView.findViewById(R.id.ll_map_edition_split_erase_view));
  }
}
