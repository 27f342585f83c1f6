/*
 * Binds a tab bar and a ViewPager under a LinearLayout root. Both inflate methods end in bind,
 * which finds each child by id.
 */
package com.zensavo.dralalor.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zensavo.dralalor.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding whose root is a LinearLayout holding the tab bar and the page pager.
 */
public final class ActivityCheckCheckMenuBinding implements ViewBinding {
  public final ViewPager vpCheckCheckMenuPage;
  public final TabLayout tlPagerTab;
  public final LinearLayout rootView;

  public ActivityCheckCheckMenuBinding(LinearLayout rootView, TabLayout tlPagerTab, ViewPager vpCheckCheckMenuPage) {
    this.rootView = rootView;
    this.tlPagerTab = tlPagerTab;
    this.vpCheckCheckMenuPage = vpCheckCheckMenuPage;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ActivityCheckCheckMenuBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached so the parent's layout params apply, then adds the view only if
   * attachToParent is true, in which case the parent must not be null.
   */
  public static ActivityCheckCheckMenuBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_check_check_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException if the root is not a LinearLayout, and leaves a field null if its id
   * is absent from the layout.
   */
  public static ActivityCheckCheckMenuBinding bind(View rootView) {
    return new ActivityCheckCheckMenuBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.tl_pager_tab),
        rootView.findViewById(R.id.vp_check_check_menu_page));
  }
}
