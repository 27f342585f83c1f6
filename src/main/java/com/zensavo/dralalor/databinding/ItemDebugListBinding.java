/*
 * Wraps the item_debug_list layout, a LinearLayout holding a title TextView and a value TextView.
 * inflate produces the tree and bind verifies both children by id before the private constructor
 * stores them, so an instance never holds a null view.
 */
package com.zensavo.dralalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zensavo.dralalor.R;

@SuppressWarnings("unused")
public final class ItemDebugListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemDebugTitle;

  @NonNull
  public final TextView tvItemDebugValue;

  private ItemDebugListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvItemDebugTitle, @NonNull TextView tvItemDebugValue) {
    this.rootView = rootView;
    this.tvItemDebugTitle = tvItemDebugTitle;
    this.tvItemDebugValue = tvItemDebugValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDebugListBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached; callers attach getRoot() themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDebugListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the root layout params suited to parent;
    // attachment is a separate step controlled by attachToParent.
    View root = inflater.inflate(R.layout.item_debug_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDebugListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // If tv_item_debug_title is missing, the value view is never searched and the exception names
    // the title.
    missingId: {
      id = R.id.tv_item_debug_title;
      TextView tvItemDebugTitle = rootView.findViewById(id);
      if (tvItemDebugTitle == null) {
        break missingId;
      }

      id = R.id.tv_item_debug_value;
      TextView tvItemDebugValue = rootView.findViewById(id);
      if (tvItemDebugValue == null) {
        break missingId;
      }

      // The root must be a LinearLayout; getRoot returns exactly this view.
      return new ItemDebugListBinding((LinearLayout) rootView, tvItemDebugTitle, tvItemDebugValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
