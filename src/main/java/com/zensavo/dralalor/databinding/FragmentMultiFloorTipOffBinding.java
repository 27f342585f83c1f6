/*
 * Binds the multi-floor tip-off layout, exposing an action button, close and header image views,
 * and two text views under a ConstraintLayout root. Each inflate overload ends in bind, which
 * resolves the five children by id in declaration order and passes them to the private
 * constructor, so no binding is ever built with a missing child. When a child is absent, bind
 * reports the first missing id by its resource name in a NullPointerException.
 */
package com.zensavo.dralalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zensavo.dralalor.R;

public final class FragmentMultiFloorTipOffBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnMainTipOffAction;

  /**
   * The field is typed as AppCompatImageView, so the view with id iv_close must be that class or a
   * subclass; a plain ImageView would fail the cast in bind.
   */
  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivHeaderImage;

  @NonNull
  public final AppCompatTextView tvFootnote;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  private FragmentMultiFloorTipOffBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnMainTipOffAction, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivHeaderImage, @NonNull AppCompatTextView tvFootnote,
      @NonNull AppCompatTextView tvSubtitle) {
    this.rootView = rootView;
    this.btnMainTipOffAction = btnMainTipOffAction;
    this.ivClose = ivClose;
    this.ivHeaderImage = ivHeaderImage;
    this.tvFootnote = tvFootnote;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMultiFloorTipOffBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout parameters come from a container, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMultiFloorTipOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_multi_floor_tip_off, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMultiFloorTipOffBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // If the button and iv_close are present but iv_header_image is not, the block exits at the
    // third check and the exception names iv_header_image; the later ids are not looked up.
    missingId: {
      id = R.id.btn_main_tip_off_action;
      Button btnMainTipOffAction = rootView.findViewById(id);
      if (btnMainTipOffAction == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_header_image;
      AppCompatImageView ivHeaderImage = rootView.findViewById(id);
      if (ivHeaderImage == null) {
        break missingId;
      }

      id = R.id.tv_footnote;
      AppCompatTextView tvFootnote = rootView.findViewById(id);
      if (tvFootnote == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      AppCompatTextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // The root view must itself be the ConstraintLayout; any other type throws a
      // ClassCastException here.
      return new FragmentMultiFloorTipOffBinding((ConstraintLayout) rootView, btnMainTipOffAction,
          ivClose, ivHeaderImage, tvFootnote, tvSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
