/*
 * Gives typed access to the item_map_exploration_advice layout: a ConstraintLayout root with a
 * Barrier, an icon, a description and a link TextView, and a plain View. Either inflate overload
 * inflates the layout and hands the root to bind. bind looks up the five children in a fixed order
 * and builds the holder only if every one exists. Otherwise it throws an exception naming the
 * first id it could not find.
 */
package com.zensavo.dralalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zensavo.dralalor.R;

/**
 * Built only by bind, so no public field is ever null once an instance exists.
 */
public final class ItemMapExplorationAdviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * findViewById is generic, so the assignment in bind casts to Barrier; a view of another type
   * under this id would throw ClassCastException there.
   */
  @NonNull
  public final Barrier barrierItemMapExplorationAdviceTop;

  @NonNull
  public final ImageView ivItemMapExplorationAdviceIcon;

  @NonNull
  public final TextView tvItemMapExplorationAdviceDescription;

  @NonNull
  public final TextView tvItemMapExplorationAdviceLink;

  /**
   * Declared as a plain View, so any view type under this id satisfies the lookup without a cast
   * failure.
   */
  @NonNull
  public final View viewItemMapExplorationAdviceTopBarrier;

  private ItemMapExplorationAdviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierItemMapExplorationAdviceTop,
      @NonNull ImageView ivItemMapExplorationAdviceIcon,
      @NonNull TextView tvItemMapExplorationAdviceDescription,
      @NonNull TextView tvItemMapExplorationAdviceLink,
      @NonNull View viewItemMapExplorationAdviceTopBarrier) {
    this.rootView = rootView;
    this.barrierItemMapExplorationAdviceTop = barrierItemMapExplorationAdviceTop;
    this.ivItemMapExplorationAdviceIcon = ivItemMapExplorationAdviceIcon;
    this.tvItemMapExplorationAdviceDescription = tvItemMapExplorationAdviceDescription;
    this.tvItemMapExplorationAdviceLink = tvItemMapExplorationAdviceLink;
    this.viewItemMapExplorationAdviceTopBarrier = viewItemMapExplorationAdviceTopBarrier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMapExplorationAdviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMapExplorationAdviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so a non-null parent only supplies layout params.
    // When attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.item_map_exploration_advice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMapExplorationAdviceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // The lookups run in the declared order and stop at the first miss. For example, if the
    // barrier and icon exist but the description does not, id holds
    // tv_item_map_exploration_advice_description when the block is left.
    missingId: {
      id = R.id.barrier_item_map_exploration_advice_top;
      Barrier barrierItemMapExplorationAdviceTop = rootView.findViewById(id);
      if (barrierItemMapExplorationAdviceTop == null) {
        break missingId;
      }

      id = R.id.iv_item_map_exploration_advice_icon;
      ImageView ivItemMapExplorationAdviceIcon = rootView.findViewById(id);
      if (ivItemMapExplorationAdviceIcon == null) {
        break missingId;
      }

      id = R.id.tv_item_map_exploration_advice_description;
      TextView tvItemMapExplorationAdviceDescription = rootView.findViewById(id);
      if (tvItemMapExplorationAdviceDescription == null) {
        break missingId;
      }

      id = R.id.tv_item_map_exploration_advice_link;
      TextView tvItemMapExplorationAdviceLink = rootView.findViewById(id);
      if (tvItemMapExplorationAdviceLink == null) {
        break missingId;
      }

      id = R.id.view_item_map_exploration_advice_top_barrier;
      View viewItemMapExplorationAdviceTopBarrier = rootView.findViewById(id);
      if (viewItemMapExplorationAdviceTopBarrier == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast requires bind to receive the
      // layout's ConstraintLayout root.
      return new ItemMapExplorationAdviceBinding((ConstraintLayout) rootView,
          barrierItemMapExplorationAdviceTop, ivItemMapExplorationAdviceIcon,
          tvItemMapExplorationAdviceDescription, tvItemMapExplorationAdviceLink,
          viewItemMapExplorationAdviceTopBarrier);
    }
    // Turns the numeric id into its resource name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
