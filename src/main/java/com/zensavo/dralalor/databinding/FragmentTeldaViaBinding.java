package com.zensavo.dralalor.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding class for layout/fragment_alexa_unlink.
 */
public final class FragmentTeldaViaBinding implements ViewBinding {
  public final ScrollView root;

  /**
   * Of the views passed in, only the root, the image and the first text view are kept.
   */
  public FragmentTeldaViaBinding(ScrollView root,
       Button button, ImageView imageView, TextView textView,
       TextView textView2, TextView textView3) {
    this.root = root;
    this.imageView = imageView;
    // This is the first TextView argument; textView2 and textView3 are not kept.
    this.textView = textView;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public final ImageView imageView;

  public final TextView textView;
}
