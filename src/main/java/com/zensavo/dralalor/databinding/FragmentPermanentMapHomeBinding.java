/*
 * Binds the views of fragment_permanent_map_home to typed fields. Both inflate overloads call
 * bind, which looks up eleven child ids in order and either constructs the object or throws a
 * NullPointerException naming the first absent id. For two of those ids, the found View is handed
 * to another binding class's bind, and the field holds that nested binding instead of the View.
 * The root must be a ConstraintLayout.
 */
package com.zensavo.dralalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zensavo.dralalor.R;
import com.zensavo.dralalor.widget.customToast.CustomToastView;

public final class FragmentPermanentMapHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier is a ConstraintLayout helper view; it is looked up like any other child, so removing
   * it from the layout makes bind fail.
   */
  @NonNull
  public final Barrier barrierTopView;

  @NonNull
  public final Button btnMapMainViewStartExplore;

  @NonNull
  public final CustomToastView ctvMapMainAlert;

  @NonNull
  public final FrameLayout flMapMainViewFragContainer;

  @NonNull
  public final ImageView ivMapMainViewExploreAnimation;

  /**
   * Holds a HomeActionbarCustomBinding, not a View; the views inside it are reached through that
   * object.
   */
  @NonNull
  public final HomeActionbarCustomBinding layoutActionbarCustom;

  @NonNull
  public final LinearLayout llMapMainViewExplore;

  @NonNull
  public final TextView tvMapMainViewExploreDescription;

  @NonNull
  public final TextView tvMapMainViewGoToCustomize;

  @NonNull
  public final TextView tvMapMainViewMultiFloorChange;

  /**
   * Like layoutActionbarCustom, this is a nested binding built from a child view, not the view
   * itself.
   */
  @NonNull
  public final ViewHomeStatisticsBinding viewMapMainViewCleaningStatistics;

  /**
   * bind passes in the two nested bindings already built, so the constructor itself does no
   * lookups.
   */
  private FragmentPermanentMapHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierTopView, @NonNull Button btnMapMainViewStartExplore,
      @NonNull CustomToastView ctvMapMainAlert,
      @NonNull FrameLayout flMapMainViewFragContainer,
      @NonNull ImageView ivMapMainViewExploreAnimation,
      @NonNull HomeActionbarCustomBinding layoutActionbarCustom,
      @NonNull LinearLayout llMapMainViewExplore,
      @NonNull TextView tvMapMainViewExploreDescription,
      @NonNull TextView tvMapMainViewGoToCustomize,
      @NonNull TextView tvMapMainViewMultiFloorChange,
      @NonNull ViewHomeStatisticsBinding viewMapMainViewCleaningStatistics) {
    this.rootView = rootView;
    this.barrierTopView = barrierTopView;
    this.btnMapMainViewStartExplore = btnMapMainViewStartExplore;
    this.ctvMapMainAlert = ctvMapMainAlert;
    this.flMapMainViewFragContainer = flMapMainViewFragContainer;
    this.ivMapMainViewExploreAnimation = ivMapMainViewExploreAnimation;
    this.layoutActionbarCustom = layoutActionbarCustom;
    this.llMapMainViewExplore = llMapMainViewExplore;
    this.tvMapMainViewExploreDescription = tvMapMainViewExploreDescription;
    this.tvMapMainViewGoToCustomize = tvMapMainViewGoToCustomize;
    this.tvMapMainViewMultiFloorChange = tvMapMainViewMultiFloorChange;
    this.viewMapMainViewCleaningStatistics = viewMapMainViewCleaningStatistics;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPermanentMapHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPermanentMapHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root, which bind must search, not
    // parent; parent still supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_permanent_map_home, parent, false);
    // attachToParent true requires a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPermanentMapHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Checks run top to bottom and each sets id first; for example, a missing barrierTopView is
      // reported even if every later view is missing too.
      id = R.id.barrierTopView;
      Barrier barrierTopView = rootView.findViewById(id);
      if (barrierTopView == null) {
        break missingId;
      }

      id = R.id.btn_map_main_view_start_explore;
      Button btnMapMainViewStartExplore = rootView.findViewById(id);
      if (btnMapMainViewStartExplore == null) {
        break missingId;
      }

      id = R.id.ctv_map_main_alert;
      CustomToastView ctvMapMainAlert = rootView.findViewById(id);
      if (ctvMapMainAlert == null) {
        break missingId;
      }

      id = R.id.fl_map_main_view_frag_container;
      FrameLayout flMapMainViewFragContainer = rootView.findViewById(id);
      if (flMapMainViewFragContainer == null) {
        break missingId;
      }

      id = R.id.iv_map_main_view_explore_animation;
      ImageView ivMapMainViewExploreAnimation = rootView.findViewById(id);
      if (ivMapMainViewExploreAnimation == null) {
        break missingId;
      }

      // Looked up as a plain View: no widget type is required here, and the nested bind below
      // decides what the view must contain.
      id = R.id.layout_actionbar_custom;
      View layoutActionbarCustom = rootView.findViewById(id);
      if (layoutActionbarCustom == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception from HomeActionbarCustomBinding.bind
      // comes before a missing ll_map_main_view_explore or any later id.
      HomeActionbarCustomBinding binding_layoutActionbarCustom = HomeActionbarCustomBinding.bind(
          layoutActionbarCustom);

      id = R.id.ll_map_main_view_explore;
      LinearLayout llMapMainViewExplore = rootView.findViewById(id);
      if (llMapMainViewExplore == null) {
        break missingId;
      }

      id = R.id.tv_map_main_view_explore_description;
      TextView tvMapMainViewExploreDescription = rootView.findViewById(id);
      if (tvMapMainViewExploreDescription == null) {
        break missingId;
      }

      id = R.id.tv_map_main_view_go_to_customize;
      TextView tvMapMainViewGoToCustomize = rootView.findViewById(id);
      if (tvMapMainViewGoToCustomize == null) {
        break missingId;
      }

      id = R.id.tv_map_main_view_multi_floor_change;
      TextView tvMapMainViewMultiFloorChange = rootView.findViewById(id);
      if (tvMapMainViewMultiFloorChange == null) {
        break missingId;
      }

      id = R.id.view_map_main_view_cleaning_statistics;
      View viewMapMainViewCleaningStatistics = rootView.findViewById(id);
      if (viewMapMainViewCleaningStatistics == null) {
        break missingId;
      }
      // The last step before construction; the nested binding is built from the found view in the
      // same way as the action bar's.
      ViewHomeStatisticsBinding binding_viewMapMainViewCleaningStatistics = ViewHomeStatisticsBinding.bind(viewMapMainViewCleaningStatistics);

      // rootView is cast only here, after all eleven lookups, so a root of the wrong type is
      // detected last.
      return new FragmentPermanentMapHomeBinding((ConstraintLayout) rootView, barrierTopView,
          btnMapMainViewStartExplore, ctvMapMainAlert, flMapMainViewFragContainer,
          ivMapMainViewExploreAnimation, binding_layoutActionbarCustom, llMapMainViewExplore,
          tvMapMainViewExploreDescription, tvMapMainViewGoToCustomize,
          tvMapMainViewMultiFloorChange, binding_viewMapMainViewCleaningStatistics);
    }
    // Reached only by break: turns the stored id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
