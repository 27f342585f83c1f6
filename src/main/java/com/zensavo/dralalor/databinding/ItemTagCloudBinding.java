/*
 * Binds item_tag_cloud, whose FrameLayout root holds a single text view for the tag value. inflate
 * builds the tree without attaching and adds it to the parent when asked. Then bind finds the text
 * view by id before calling the constructor.
 */
package com.zensavo.dralalor.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zensavo.dralalor.R;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class ItemTagCloudBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final AppCompatTextView tvItemTagCloudValue;

    public ItemTagCloudBinding(
            @NonNull FrameLayout rootLayout,
            @NonNull AppCompatTextView tvItemTagCloudValue
    ) {
        this.rootLayout = rootLayout;
        this.tvItemTagCloudValue = tvItemTagCloudValue;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

  public static ItemTagCloudBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemTagCloudBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // If attachToParent is true, the parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.item_tag_cloud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemTagCloudBinding bind(View rootView) {
    // The root must be a FrameLayout for this cast to pass; a missing id leaves the text field
    // null.
    return new ItemTagCloudBinding((FrameLayout) rootView,
        rootView.findViewById(R.id.tv_item_tag_cloud_value));
  }
}
