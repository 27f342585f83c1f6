/*
 * Gives typed access to the seven named children of the item_map_exploration_requirement layout,
 * under a ConstraintLayout root. Both inflate overloads inflate the layout without letting the
 * inflater attach it, optionally add it to the parent, and pass it to bind. bind searches the
 * root's hierarchy for each id in turn. It returns a holder whose fields are all non-null, or
 * throws an exception naming the first missing id.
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
 * Has a private constructor, so bind is the only way to get an instance and its null checks always
 * run first.
 */
public final class ItemMapExplorationRequirementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierItemMapExplorationRequirementTop;

  /**
   * A second ConstraintLayout nested under the root, found by its own id rather than being the
   * root itself.
   */
  @NonNull
  public final ConstraintLayout clItemMapExplorationRequirementAlpha;

  /**
   * Separate from the icon field below: the two ImageViews are told apart only by their ids.
   */
  @NonNull
  public final ImageView ivItemMapExplorationRequirementCheck;

  @NonNull
  public final ImageView ivItemMapExplorationRequirementIcon;

  @NonNull
  public final TextView tvItemMapExplorationRequirementDescription;

  @NonNull
  public final TextView tvItemMapExplorationRequirementLink;

  /**
   * Typed as a plain View, so its lookup cannot fail on type, only on absence.
   */
  @NonNull
  public final View viewItemMapExplorationRequirementTopBarrier;

  private ItemMapExplorationRequirementBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierItemMapExplorationRequirementTop,
      @NonNull ConstraintLayout clItemMapExplorationRequirementAlpha,
      @NonNull ImageView ivItemMapExplorationRequirementCheck,
      @NonNull ImageView ivItemMapExplorationRequirementIcon,
      @NonNull TextView tvItemMapExplorationRequirementDescription,
      @NonNull TextView tvItemMapExplorationRequirementLink,
      @NonNull View viewItemMapExplorationRequirementTopBarrier) {
    this.rootView = rootView;
    this.barrierItemMapExplorationRequirementTop = barrierItemMapExplorationRequirementTop;
    this.clItemMapExplorationRequirementAlpha = clItemMapExplorationRequirementAlpha;
    this.ivItemMapExplorationRequirementCheck = ivItemMapExplorationRequirementCheck;
    this.ivItemMapExplorationRequirementIcon = ivItemMapExplorationRequirementIcon;
    this.tvItemMapExplorationRequirementDescription = tvItemMapExplorationRequirementDescription;
    this.tvItemMapExplorationRequirementLink = tvItemMapExplorationRequirementLink;
    this.viewItemMapExplorationRequirementTopBarrier = viewItemMapExplorationRequirementTopBarrier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMapExplorationRequirementBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root has no parent and no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMapExplorationRequirementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so a given parent only provides layout params to the root. With
    // attachToParent true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.item_map_exploration_requirement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMapExplorationRequirementBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Seven lookups share one id variable; each break carries the id that just failed. For
    // example, if the first five children exist but the link TextView does not, the throw names
    // tv_item_map_exploration_requirement_link.
    missingId: {
      id = R.id.barrier_item_map_exploration_requirement_top;
      Barrier barrierItemMapExplorationRequirementTop = rootView.findViewById(id);
      if (barrierItemMapExplorationRequirementTop == null) {
        break missingId;
      }

      id = R.id.cl_item_map_exploration_requirement_alpha;
      // The assignment casts to ConstraintLayout, so a view of another type under this id throws
      // ClassCastException instead of breaking out.
      ConstraintLayout clItemMapExplorationRequirementAlpha = rootView.findViewById(id);
      if (clItemMapExplorationRequirementAlpha == null) {
        break missingId;
      }

      id = R.id.iv_item_map_exploration_requirement_check;
      ImageView ivItemMapExplorationRequirementCheck = rootView.findViewById(id);
      if (ivItemMapExplorationRequirementCheck == null) {
        break missingId;
      }

      id = R.id.iv_item_map_exploration_requirement_icon;
      ImageView ivItemMapExplorationRequirementIcon = rootView.findViewById(id);
      if (ivItemMapExplorationRequirementIcon == null) {
        break missingId;
      }

      id = R.id.tv_item_map_exploration_requirement_description;
      TextView tvItemMapExplorationRequirementDescription = rootView.findViewById(id);
      if (tvItemMapExplorationRequirementDescription == null) {
        break missingId;
      }

      id = R.id.tv_item_map_exploration_requirement_link;
      TextView tvItemMapExplorationRequirementLink = rootView.findViewById(id);
      if (tvItemMapExplorationRequirementLink == null) {
        break missingId;
      }

      id = R.id.view_item_map_exploration_requirement_top_barrier;
      View viewItemMapExplorationRequirementTopBarrier = rootView.findViewById(id);
      if (viewItemMapExplorationRequirementTopBarrier == null) {
        break missingId;
      }

      // Runs only when none of the seven lookups is null; the cast requires the view given to bind
      // to be a ConstraintLayout.
      return new ItemMapExplorationRequirementBinding((ConstraintLayout) rootView,
          barrierItemMapExplorationRequirementTop, clItemMapExplorationRequirementAlpha,
          ivItemMapExplorationRequirementCheck, ivItemMapExplorationRequirementIcon,
          tvItemMapExplorationRequirementDescription, tvItemMapExplorationRequirementLink,
          viewItemMapExplorationRequirementTopBarrier);
    }
    // Looks up the name of whichever id caused the break, so the message names that view rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
