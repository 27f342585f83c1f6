/*
 * Binds the fragment_permanent_map_edition layout. bind finds the map container by id and builds a
 * nested ViewMapEditionActionsBinding from the included actions view, and the constructor stores
 * both with the ConstraintLayout root. inflate only creates the tree and forwards its root to
 * bind, so both entry points yield the same structure.
 */
package com.zensavo.dralalor.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zensavo.dralalor.R;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for permanent map edition: the map container and a nested actions binding.
 */
public final class FragmentPermanentMapEditionBinding implements ViewBinding {
  public final FrameLayout flMapEditionContainer;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Separate binding for the included actions view; its child views are reached through this
     * field.
     */
    @NonNull
    public final ViewMapEditionActionsBinding vMapEditionActions;

    public FragmentPermanentMapEditionBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull FrameLayout flMapEditionContainer,
            @NonNull ViewMapEditionActionsBinding vMapEditionActions
    ) {
        this.rootLayout = rootLayout;
        this.vMapEditionActions = vMapEditionActions;
    this.flMapEditionContainer = flMapEditionContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }

  public static FragmentPermanentMapEditionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentPermanentMapEditionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the layout root and not the parent reaches bind. If attachToParent
    // is true, the parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_permanent_map_edition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPermanentMapEditionBinding bind(View rootView) {
    // The nested binding is built from the view with id v_map_edition_actions.
    return new FragmentPermanentMapEditionBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.fl_map_edition_container),
        ViewMapEditionActionsBinding.bind(rootView.findViewById(R.id.v_map_edition_actions)));
  }
}
