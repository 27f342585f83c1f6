package com.zensavo.dralalor.databinding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zensavo.dralalor.widget.MapNameView;

/**
 * ViewBinding class for layout/dialog_fragment_map_name.
 */
public final class DialogFragmentMapNameBinding implements ViewBinding {
  public final ConstraintLayout root;

  /**
   * Keeps the button and the MapNameView for direct access, next to the root.
   */
  public DialogFragmentMapNameBinding(ConstraintLayout root,
       Button button, MapNameView mapNameView) {
    this.root = root;
    this.button = button;
    this.mapNameView = mapNameView;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public final Button button;

  public final MapNameView mapNameView;
}
