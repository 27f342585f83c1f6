/*
 * Inflates the tutorial item layout and binds six children by id, two text views, two image views,
 * a FrameLayout and an inner ConstraintLayout, beside the root ConstraintLayout. Both inflate
 * overloads end in bind, which can also wrap a root inflated elsewhere.
 */
package com.zensavo.dralalor.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zensavo.dralalor.R;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding class for layout/fragment_item_tutorial.
 */
public final class FragmentItemTutorialBinding implements ViewBinding {
  public final AppCompatTextView tvTutorialTitle;
  public final AppCompatTextView tvTutorialMessage;
  public final AppCompatImageView ivTutorialRobotImage;
  public final AppCompatImageView ivTutorialNormalImage;
  public final FrameLayout flTutorialStubMap;
  public final ConstraintLayout clTutorialRobotImage;
  public final ConstraintLayout root;

  /**
   * Parameter order follows the bind call below, sorted by id name, not the field declaration
   * order above, so both must change together.
   */
  public FragmentItemTutorialBinding(ConstraintLayout root,
       ConstraintLayout clTutorialRobotImage, FrameLayout flTutorialStubMap, AppCompatImageView ivTutorialNormalImage,
       AppCompatImageView ivTutorialRobotImage, AppCompatTextView tvTutorialMessage, AppCompatTextView tvTutorialTitle) {
    this.root = root;
    this.clTutorialRobotImage = clTutorialRobotImage;
    this.flTutorialStubMap = flTutorialStubMap;
    this.ivTutorialNormalImage = ivTutorialNormalImage;
    this.ivTutorialRobotImage = ivTutorialRobotImage;
    this.tvTutorialMessage = tvTutorialMessage;
    this.tvTutorialTitle = tvTutorialTitle;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static FragmentItemTutorialBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentItemTutorialBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only; the root is attached by hand below.
    View root = inflater.inflate(R.layout.fragment_item_tutorial, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentItemTutorialBinding bind(View rootView) {
    // Each argument position must match its constructor parameter, because findViewById's return
    // type is inferred from that parameter; swapping lookups of different types throws
    // ClassCastException, and any absent id yields a null field.
    return new FragmentItemTutorialBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.cl_tutorial_robot_image),
        rootView.findViewById(R.id.fl_tutorial_stub_map),
        rootView.findViewById(R.id.iv_tutorial_normal_image),
        rootView.findViewById(R.id.iv_tutorial_robot_image),
        rootView.findViewById(R.id.tv_tutorial_message),
        rootView.findViewById(R.id.tv_tutorial_title));
  }
}
