/*
 * View binding for the content detail activity: the root RelativeLayout and its toolbar.
 */
package com.zensavo.mod.content.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.zensavo.aspitefal.R;

public final class ActivityContentDetailBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final Toolbar toolbar;

  public ActivityContentDetailBinding(RelativeLayout rootView, Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must install the root itself. The
   * cast throws ClassCastException if the layout root is not a RelativeLayout, and toolbar is null
   * when no view has that id.
   */
  public static ActivityContentDetailBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_content_detail, null, false);
    return new ActivityContentDetailBinding((RelativeLayout) root, root.findViewById(R.id.toolbar));
  }
}
