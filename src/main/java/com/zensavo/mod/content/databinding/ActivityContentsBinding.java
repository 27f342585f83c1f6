/*
 * View binding for the contents activity: its root view and the list container view.
 */
package com.zensavo.mod.content.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zensavo.aspitefal.R;

public final class ActivityContentsBinding implements ViewBinding {
  public final View rootView;

  public final View contentContainer;

  public ActivityContentsBinding(View rootView, View contentContainer) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates unattached, so the caller must set the root as content; contentContainer is the
   * fl_container_list view, or null if the layout lacks that id.
   */
  public static ActivityContentsBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_contents, null, false);
    return new ActivityContentsBinding(root, root.findViewById(R.id.fl_container_list));
  }
}
