/*
 * Holds typed references to the fragment_map_exploration_error layout: a RelativeLayout root with
 * a Button, an ImageView and two TextViews. The inflate overloads build the view tree and funnel
 * into bind. bind looks up all four children in a fixed order and alone calls the private
 * constructor. Every instance therefore carries four non-null views, and a missing one ends in an
 * exception naming it.
 */
package com.zensavo.dralalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zensavo.dralalor.R;

public final class FragmentMapExplorationErrorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnMapExplorationErrorNext;

  @NonNull
  public final ImageView ivMapExplorationErrorAnim;

  @NonNull
  public final TextView tvMapExplorationErrorDescription;

  @NonNull
  public final TextView tvMapExplorationErrorTitle;

  private FragmentMapExplorationErrorBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnMapExplorationErrorNext, @NonNull ImageView ivMapExplorationErrorAnim,
      @NonNull TextView tvMapExplorationErrorDescription,
      @NonNull TextView tvMapExplorationErrorTitle) {
    this.rootView = rootView;
    this.btnMapExplorationErrorNext = btnMapExplorationErrorNext;
    this.ivMapExplorationErrorAnim = ivMapExplorationErrorAnim;
    this.tvMapExplorationErrorDescription = tvMapExplorationErrorDescription;
    this.tvMapExplorationErrorTitle = tvMapExplorationErrorTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapExplorationErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Calling without a parent leaves the root's layout_* attributes unapplied and the root
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapExplorationErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the parent's LayoutParams but defers attaching, so bind still
    // receives the layout root. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_map_exploration_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapExplorationErrorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups stop at the first absent view. For example, if the button and image exist but
    // tv_map_exploration_error_description does not, the block exits with id equal to that
    // description id and the title is never searched.
    missingId: {
      id = R.id.btn_map_exploration_error_next;
      Button btnMapExplorationErrorNext = rootView.findViewById(id);
      if (btnMapExplorationErrorNext == null) {
        break missingId;
      }

      id = R.id.iv_map_exploration_error_anim;
      ImageView ivMapExplorationErrorAnim = rootView.findViewById(id);
      if (ivMapExplorationErrorAnim == null) {
        break missingId;
      }

      id = R.id.tv_map_exploration_error_description;
      TextView tvMapExplorationErrorDescription = rootView.findViewById(id);
      if (tvMapExplorationErrorDescription == null) {
        break missingId;
      }

      id = R.id.tv_map_exploration_error_title;
      TextView tvMapExplorationErrorTitle = rootView.findViewById(id);
      if (tvMapExplorationErrorTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; binding any other view type throws
      // ClassCastException.
      return new FragmentMapExplorationErrorBinding((RelativeLayout) rootView,
          btnMapExplorationErrorNext, ivMapExplorationErrorAnim, tvMapExplorationErrorDescription,
          tvMapExplorationErrorTitle);
    }
    // Only reached after a break. getResourceName converts the numeric id left from the failed
    // lookup into a package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
