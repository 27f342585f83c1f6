/*
 * Holds typed references to the fragment_demo layout: a LinearLayout root with one ImageView and
 * two TextViews. Both inflate overloads pass the new tree to bind. bind finds the three children
 * by id and alone calls the private constructor, so no instance exists with a missing view.
 */
package com.zensavo.dralalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zensavo.dralalor.R;

public final class FragmentDemoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDemoAnimated;

  @NonNull
  public final TextView tvDemoSubtitle;

  @NonNull
  public final TextView tvDemoTitle;

  private FragmentDemoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDemoAnimated,
      @NonNull TextView tvDemoSubtitle, @NonNull TextView tvDemoTitle) {
    this.rootView = rootView;
    this.ivDemoAnimated = ivDemoAnimated;
    this.tvDemoSubtitle = tvDemoSubtitle;
    this.tvDemoTitle = tvDemoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDemoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root's layout_* attributes are not applied and the root is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams during inflation. The root is attached by hand afterwards,
    // which fails with a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDemoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For a layout that holds iv_demo_animated and tv_demo_title but no tv_demo_subtitle, the
    // second check breaks out with id equal to R.id.tv_demo_subtitle. The title is then never
    // looked up, and the message names the subtitle.
    missingId: {
      id = R.id.iv_demo_animated;
      ImageView ivDemoAnimated = rootView.findViewById(id);
      if (ivDemoAnimated == null) {
        break missingId;
      }

      id = R.id.tv_demo_subtitle;
      TextView tvDemoSubtitle = rootView.findViewById(id);
      if (tvDemoSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_demo_title;
      TextView tvDemoTitle = rootView.findViewById(id);
      if (tvDemoTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; binding another view type throws
      // ClassCastException.
      return new FragmentDemoBinding((LinearLayout) rootView, ivDemoAnimated, tvDemoSubtitle,
          tvDemoTitle);
    }
    // Converts the id of the first absent view to its package:id/entry name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
