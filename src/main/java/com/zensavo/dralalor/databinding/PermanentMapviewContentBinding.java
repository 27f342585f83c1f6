/*
 * Binds the permanent_mapview_content layout to ten views under a RelativeLayout root: a retry
 * button, an edit container, three images, two LinearLayouts, a progress bar, a top RelativeLayout
 * and a title text view. inflate builds the tree, can add it to a parent, and hands the root to
 * bind. bind finds every view by id in a fixed order and stores them all with the root. If any
 * lookup fails, bind throws with the name of the first missing id, so a returned binding has every
 * field non-null.
 */
package com.zensavo.dralalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zensavo.dralalor.R;

public final class PermanentMapviewContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnMapExplorationNoMapRetry;

  @NonNull
  public final FrameLayout flMapExplorationEditContainer;

  @NonNull
  public final ImageView ivMapExplorationActionRotate;

  @NonNull
  public final ImageView ivMapExplorationActionTuto;

  @NonNull
  public final ImageView ivMapExplorationDummyTuto;

  @NonNull
  public final LinearLayout llMapExplorationEditGradientZoomEffect;

  @NonNull
  public final LinearLayout llMapExplorationNoMap;

  @NonNull
  public final ProgressBar pbMapExplorationEdit;

  /**
   * A separate RelativeLayout found by its own id inside the tree; it is not assumed to be the
   * root view.
   */
  @NonNull
  public final RelativeLayout rlMapExplorationTopView;

  @NonNull
  public final TextView tvMapExplorationTitle;

  private PermanentMapviewContentBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnMapExplorationNoMapRetry,
      @NonNull FrameLayout flMapExplorationEditContainer,
      @NonNull ImageView ivMapExplorationActionRotate, @NonNull ImageView ivMapExplorationActionTuto,
      @NonNull ImageView ivMapExplorationDummyTuto,
      @NonNull LinearLayout llMapExplorationEditGradientZoomEffect,
      @NonNull LinearLayout llMapExplorationNoMap, @NonNull ProgressBar pbMapExplorationEdit,
      @NonNull RelativeLayout rlMapExplorationTopView, @NonNull TextView tvMapExplorationTitle) {
    this.rootView = rootView;
    this.btnMapExplorationNoMapRetry = btnMapExplorationNoMapRetry;
    this.flMapExplorationEditContainer = flMapExplorationEditContainer;
    this.ivMapExplorationActionRotate = ivMapExplorationActionRotate;
    this.ivMapExplorationActionTuto = ivMapExplorationActionTuto;
    this.ivMapExplorationDummyTuto = ivMapExplorationDummyTuto;
    this.llMapExplorationEditGradientZoomEffect = llMapExplorationEditGradientZoomEffect;
    this.llMapExplorationNoMap = llMapExplorationNoMap;
    this.pbMapExplorationEdit = pbMapExplorationEdit;
    this.rlMapExplorationTopView = rlMapExplorationTopView;
    this.tvMapExplorationTitle = tvMapExplorationTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermanentMapviewContentBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form is the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermanentMapviewContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater, so inflation does not attach. The parent
    // only supplies layout params, and attaching happens through addView below, which needs a
    // non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.permanent_mapview_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermanentMapviewContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the view that failed. For
    // example, if iv_map_exploration_action_tuto is absent, the button, container and rotate image
    // have already been found, those local references are dropped, and the throw reports the tuto
    // id. Reordering these steps changes which id is reported when several are missing.
    missingId: {
      id = R.id.btn_map_exploration_no_map_retry;
      Button btnMapExplorationNoMapRetry = rootView.findViewById(id);
      if (btnMapExplorationNoMapRetry == null) {
        break missingId;
      }

      id = R.id.fl_map_exploration_edit_container;
      FrameLayout flMapExplorationEditContainer = rootView.findViewById(id);
      if (flMapExplorationEditContainer == null) {
        break missingId;
      }

      id = R.id.iv_map_exploration_action_rotate;
      ImageView ivMapExplorationActionRotate = rootView.findViewById(id);
      if (ivMapExplorationActionRotate == null) {
        break missingId;
      }

      id = R.id.iv_map_exploration_action_tuto;
      ImageView ivMapExplorationActionTuto = rootView.findViewById(id);
      if (ivMapExplorationActionTuto == null) {
        break missingId;
      }

      id = R.id.iv_map_exploration_dummy_tuto;
      ImageView ivMapExplorationDummyTuto = rootView.findViewById(id);
      if (ivMapExplorationDummyTuto == null) {
        break missingId;
      }

      id = R.id.ll_map_exploration_edit_gradient_zoom_effect;
      LinearLayout llMapExplorationEditGradientZoomEffect = rootView.findViewById(id);
      if (llMapExplorationEditGradientZoomEffect == null) {
        break missingId;
      }

      id = R.id.ll_map_exploration_no_map;
      LinearLayout llMapExplorationNoMap = rootView.findViewById(id);
      if (llMapExplorationNoMap == null) {
        break missingId;
      }

      id = R.id.pb_map_exploration_edit;
      ProgressBar pbMapExplorationEdit = rootView.findViewById(id);
      if (pbMapExplorationEdit == null) {
        break missingId;
      }

      id = R.id.rl_map_exploration_top_view;
      RelativeLayout rlMapExplorationTopView = rootView.findViewById(id);
      if (rlMapExplorationTopView == null) {
        break missingId;
      }

      id = R.id.tv_map_exploration_title;
      TextView tvMapExplorationTitle = rootView.findViewById(id);
      if (tvMapExplorationTitle == null) {
        break missingId;
      }

      // After all ten lookups succeed, only the cast of the root to RelativeLayout can still fail,
      // and it throws ClassCastException for any other root type.
      return new PermanentMapviewContentBinding((RelativeLayout) rootView,
          btnMapExplorationNoMapRetry, flMapExplorationEditContainer,
          ivMapExplorationActionRotate, ivMapExplorationActionTuto, ivMapExplorationDummyTuto,
          llMapExplorationEditGradientZoomEffect, llMapExplorationNoMap, pbMapExplorationEdit,
          rlMapExplorationTopView, tvMapExplorationTitle);
    }
    // getResourceName converts the failed numeric id into its package:type/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
