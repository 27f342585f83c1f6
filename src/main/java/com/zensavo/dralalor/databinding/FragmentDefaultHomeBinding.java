/*
 * Holds typed references to the fragment_default_home layout: a ConstraintLayout root with a
 * CustomToastView, a FrameLayout container, an ImageView and a TextView, a LinearLayout, and a
 * nested binding for an included layout. Inflation routes through bind, which looks up all six
 * children in order, and the private constructor is called only there. The included view is not
 * stored as a plain View. HomeActionbarCustomBinding.bind wraps it, so callers reach its children
 * through layoutActionbarCustom.
 */
package com.zensavo.dralalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zensavo.dralalor.R;
import com.zensavo.dralalor.widget.customToast.CustomToastView;

public final class FragmentDefaultHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomToastView ctvDefaultHomeAlert;

  @NonNull
  public final FrameLayout flMapMainViewFragContainer;

  @NonNull
  public final ImageView ivDefaultHomeRobotState;

  /**
   * Wraps the included layout instead of exposing its root view. Its own bind runs inside this
   * class's bind, so it is always set when an instance exists.
   */
  @NonNull
  public final HomeActionbarCustomBinding layoutActionbarCustom;

  @NonNull
  public final LinearLayout llDefaultHomeTopView;

  @NonNull
  public final TextView tvDefaultHomeRobotState;

  private FragmentDefaultHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomToastView ctvDefaultHomeAlert,
      @NonNull FrameLayout flMapMainViewFragContainer, @NonNull ImageView ivDefaultHomeRobotState,
      @NonNull HomeActionbarCustomBinding layoutActionbarCustom,
      @NonNull LinearLayout llDefaultHomeTopView, @NonNull TextView tvDefaultHomeRobotState) {
    this.rootView = rootView;
    this.ctvDefaultHomeAlert = ctvDefaultHomeAlert;
    this.flMapMainViewFragContainer = flMapMainViewFragContainer;
    this.ivDefaultHomeRobotState = ivDefaultHomeRobotState;
    this.layoutActionbarCustom = layoutActionbarCustom;
    this.llDefaultHomeTopView = llDefaultHomeTopView;
    this.tvDefaultHomeRobotState = tvDefaultHomeRobotState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDefaultHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root's layout_* attributes unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDefaultHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees parent only to build LayoutParams. Attaching happens by hand afterwards so
    // that bind gets the root, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_default_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDefaultHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in declaration order. For example, if the toast view and the FrameLayout exist
    // but iv_default_home_robot_state is absent, the block exits with id set to that image id and
    // the later views are never searched.
    missingId: {
      id = R.id.ctv_default_home_alert;
      CustomToastView ctvDefaultHomeAlert = rootView.findViewById(id);
      if (ctvDefaultHomeAlert == null) {
        break missingId;
      }

      id = R.id.fl_map_main_view_frag_container;
      FrameLayout flMapMainViewFragContainer = rootView.findViewById(id);
      if (flMapMainViewFragContainer == null) {
        break missingId;
      }

      id = R.id.iv_default_home_robot_state;
      ImageView ivDefaultHomeRobotState = rootView.findViewById(id);
      if (ivDefaultHomeRobotState == null) {
        break missingId;
      }

      id = R.id.layout_actionbar_custom;
      // Fetched as a plain View because only the include's root is needed here; the nested binding
      // resolves its children.
      View layoutActionbarCustom = rootView.findViewById(id);
      if (layoutActionbarCustom == null) {
        break missingId;
      }
      // The nested bind runs before the last two lookups. If it throws, this bind ends before
      // ll_default_home_top_view and tv_default_home_robot_state are checked, and the missing-id
      // message below is not produced.
      HomeActionbarCustomBinding binding_layoutActionbarCustom = HomeActionbarCustomBinding.bind(layoutActionbarCustom);

      id = R.id.ll_default_home_top_view;
      LinearLayout llDefaultHomeTopView = rootView.findViewById(id);
      if (llDefaultHomeTopView == null) {
        break missingId;
      }

      id = R.id.tv_default_home_robot_state;
      TextView tvDefaultHomeRobotState = rootView.findViewById(id);
      if (tvDefaultHomeRobotState == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new FragmentDefaultHomeBinding((ConstraintLayout) rootView, ctvDefaultHomeAlert,
          flMapMainViewFragContainer, ivDefaultHomeRobotState, binding_layoutActionbarCustom,
          llDefaultHomeTopView, tvDefaultHomeRobotState);
    }
    // Only this class's own lookups reach here; the numeric id becomes its resource name in the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
