/*
 * Wraps the activity_permanent_map_exploration layout: a RelativeLayout root with a FrameLayout,
 * fl_map_exploration_frag_container, found inside it. Both inflate overloads inflate the layout
 * and pass the root to bind, which either returns a binding holding both views or throws. The
 * error names the missing view's resource. getRoot returns the RelativeLayout for use as a
 * screen's content.
 */
package com.zensavo.dralalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zensavo.dralalor.R;

public final class ActivityPermanentMapExplorationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found with findViewById under the root, and only a non-null result reaches the constructor, so
   * callers can use it unchecked.
   */
  @NonNull
  public final FrameLayout flMapExplorationFragContainer;

  private ActivityPermanentMapExplorationBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flMapExplorationFragContainer) {
    this.rootView = rootView;
    this.flMapExplorationFragContainer = flMapExplorationFragContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermanentMapExplorationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermanentMapExplorationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the parent only provides layout params, and the optional addView below is what
    // attaches the view, so true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_permanent_map_exploration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermanentMapExplorationBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.fl_map_exploration_frag_container;
      FrameLayout flMapExplorationFragContainer = rootView.findViewById(id);
      if (flMapExplorationFragContainer == null) {
        break missingId;
      }

      // Reached only after the container lookup succeeded, and the cast here requires a
      // RelativeLayout root.
      return new ActivityPermanentMapExplorationBinding((RelativeLayout) rootView,
          flMapExplorationFragContainer);
    }
    // getResourceName turns the int id into its package:type/entry form, so the message names the
    // view the layout lacked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
