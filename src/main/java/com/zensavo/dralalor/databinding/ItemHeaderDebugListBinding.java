/*
 * Binds the item_header_debug_list layout: a ConstraintLayout root, a header ImageView and
 * TextView, and two plain Views found by separator ids. bind checks four ids in order and throws
 * at the first missing one, while linearLayout2 is taken from the root itself rather than looked
 * up, so rootView and linearLayout2 end up as the same object.
 */
package com.zensavo.dralalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zensavo.dralalor.R;

@SuppressWarnings("unused")
public final class ItemHeaderDebugListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemDebugHeader;

  @NonNull
  public final ConstraintLayout linearLayout2;

  @NonNull
  public final TextView tvItemDebugHeader;

  /**
   * Typed as plain View, so any view class with this id satisfies bind.
   */
  @NonNull
  public final View viewSeparator;

  @NonNull
  public final View viewTopSeparator;

  private ItemHeaderDebugListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemDebugHeader, @NonNull ConstraintLayout linearLayout2,
      @NonNull TextView tvItemDebugHeader, @NonNull View viewSeparator,
      @NonNull View viewTopSeparator) {
    this.rootView = rootView;
    this.ivItemDebugHeader = ivItemDebugHeader;
    this.linearLayout2 = linearLayout2;
    this.tvItemDebugHeader = tvItemDebugHeader;
    this.viewSeparator = viewSeparator;
    this.viewTopSeparator = viewTopSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderDebugListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderDebugListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachToParent decides whether the root is added to it,
    // and true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_header_debug_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderDebugListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_item_debug_header;
      ImageView ivItemDebugHeader = rootView.findViewById(id);
      if (ivItemDebugHeader == null) {
        break missingId;
      }

      // The root is cast here, after the first lookup, so a non-ConstraintLayout root fails with
      // ClassCastException only if iv_item_debug_header was found; if it was not, the missing-view
      // exception comes first.
      ConstraintLayout linearLayout2 = (ConstraintLayout) rootView;

      id = R.id.tv_item_debug_header;
      TextView tvItemDebugHeader = rootView.findViewById(id);
      if (tvItemDebugHeader == null) {
        break missingId;
      }

      // For example, with the image and text views found but view_separator absent, id is
      // R.id.view_separator at the break and view_top_separator is never checked.
      id = R.id.view_separator;
      View viewSeparator = rootView.findViewById(id);
      if (viewSeparator == null) {
        break missingId;
      }

      id = R.id.view_top_separator;
      View viewTopSeparator = rootView.findViewById(id);
      if (viewTopSeparator == null) {
        break missingId;
      }

      return new ItemHeaderDebugListBinding((ConstraintLayout) rootView, ivItemDebugHeader,
          linearLayout2, tvItemDebugHeader, viewSeparator, viewTopSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
