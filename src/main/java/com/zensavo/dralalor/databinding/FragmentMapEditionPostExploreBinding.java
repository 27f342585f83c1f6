/*
 * Binds the fragment_map_edition_post_explore layout. inflate creates the tree, and bind finds the
 * next button and the map frame by id. bind also wraps the included actions view in its own
 * ViewMapEditionActionsBinding, and the constructor stores all of them with the root.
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
 * Binding for the post-exploration screen. It exposes the accept button, the map's frame and the
 * nested actions binding.
 */
public final class FragmentMapEditionPostExploreBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final Button btMapEditionNext;

    @NonNull
    public final FrameLayout mapFrameLayout;

    /**
     * Nested binding over the included actions view; bind builds it rather than looking it up as a
     * plain view.
     */
    @NonNull
    public final ViewMapEditionActionsBinding vMapEditionActions;

    public FragmentMapEditionPostExploreBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull Button btMapEditionNext,
            @NonNull FrameLayout mapFrameLayout,
            @NonNull ViewMapEditionActionsBinding vMapEditionActions
    ) {
        this.rootLayout = rootLayout;
        this.btMapEditionNext = btMapEditionNext;
        this.mapFrameLayout = mapFrameLayout;
        this.vMapEditionActions = vMapEditionActions;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }

  public static FragmentMapEditionPostExploreBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentMapEditionPostExploreBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so that bind receives the layout root. addView then attaches it
    // if asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_map_edition_post_explore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMapEditionPostExploreBinding bind(View rootView) {
    // A view found by id whose type differs from the constructor parameter throws
    // ClassCastException here, because the generic findViewById result is cast at this call.
    return new FragmentMapEditionPostExploreBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.bt_map_edition_next),
        rootView.findViewById(R.id.map_frame_layout),
        ViewMapEditionActionsBinding.bind(rootView.findViewById(R.id.v_map_edition_actions)));
  }
}
