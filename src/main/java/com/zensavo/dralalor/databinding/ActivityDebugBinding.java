/*
 * Binds the activity_debug layout, a LinearLayout root holding a TabLayout and a ViewPager, and
 * exposes both as final fields. bind looks the two views up in order, tab strip first, and builds
 * an instance only when both are found. Otherwise it throws, naming the first id that was missing.
 */
package com.zensavo.dralalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zensavo.dralalor.R;

/**
 * A view binding class for the layout resource {@code R.layout.activity_debug}.
 */
public final class ActivityDebugBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tlPagerTab;

  @NonNull
  public final ViewPager vpDebugPage;

  private ActivityDebugBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tlPagerTab,
      @NonNull ViewPager vpDebugPage) {
    this.rootView = rootView;
    this.tlPagerTab = tlPagerTab;
    this.vpDebugPage = vpDebugPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_debug, parent, false);
    if (attachToParent) {
      // Only reached with a non-null parent. The view added is the layout's own root returned by
      // the inflate call above.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebugBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it holds the one that failed. If
      // tl_pager_tab exists but vp_debug_page does not, the message names vp_debug_page.
      id = R.id.tl_pager_tab;
      TabLayout tlPagerTab = (TabLayout) rootView.findViewById(id);
      if (tlPagerTab == null) {
        break missingId;
      }

      id = R.id.vp_debug_page;
      ViewPager vpDebugPage = (ViewPager) rootView.findViewById(id);
      if (vpDebugPage == null) {
        break missingId;
      }

      return new ActivityDebugBinding((LinearLayout) rootView, tlPagerTab, vpDebugPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
