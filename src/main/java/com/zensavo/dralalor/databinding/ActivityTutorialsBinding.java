package com.zensavo.dralalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.zensavo.dralalor.R;
import me.relex.circleindicator.CircleIndicator;

/**
 * ViewBinding class for layout/activity_tutorials.
 */
public final class ActivityTutorialsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivTutorialsClose;

  public final Button btnTutorialsUnderstood;

  public final ViewPager vpTutorials;

  public final CircleIndicator cpiPagerIndicator;

  private ActivityTutorialsBinding(ConstraintLayout rootView,
      ImageView ivTutorialsClose,
      Button btnTutorialsUnderstood,
      ViewPager vpTutorials,
      CircleIndicator cpiPagerIndicator) {
    this.rootView = rootView;
    this.ivTutorialsClose = ivTutorialsClose;
    this.btnTutorialsUnderstood = btnTutorialsUnderstood;
    this.vpTutorials = vpTutorials;
    this.cpiPagerIndicator = cpiPagerIndicator;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityTutorialsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityTutorialsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tutorials, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityTutorialsBinding bind(View rootView) {
    return new ActivityTutorialsBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.iv_tutorials_close),
        rootView.findViewById(R.id.btn_tutorials_understood),
        rootView.findViewById(R.id.vp_tutorials),
        rootView.findViewById(R.id.cpi_pager_indicator));
  }
}
