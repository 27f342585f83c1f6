/*
 * Binds the fragment_map_exploration_introduction layout, whose FrameLayout root holds a
 * ComposeView. inflate builds the tree, bind finds the ComposeView by id, and the constructor
 * keeps both. The ComposeView is where Jetpack Compose content is set, so it links this view-based
 * layout to Compose UI.
 */
package com.zensavo.dralalor.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zensavo.dralalor.R;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

public final class FragmentMapExplorationIntroductionBinding implements ViewBinding {
  public final ComposeView composeView;
    @NonNull
    public final FrameLayout rootLayout;

    public FragmentMapExplorationIntroductionBinding(
            @NonNull FrameLayout rootLayout,
            @NonNull ComposeView composeView
    ) {
        this.rootLayout = rootLayout;
    this.composeView = composeView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

  public static FragmentMapExplorationIntroductionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentMapExplorationIntroductionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so bind gets the FrameLayout root; if asked, the root is attached
    // afterwards with addView on the parent.
    View root = inflater.inflate(R.layout.fragment_map_exploration_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMapExplorationIntroductionBinding bind(View rootView) {
    // The root must be a FrameLayout or this cast throws.
    return new FragmentMapExplorationIntroductionBinding((FrameLayout) rootView,
        rootView.findViewById(R.id.compose_view));
  }
}
