/*
 * Binds the item_remote_component_favorite layout to an image view and a name text view under a
 * ConstraintLayout root. inflate builds the tree, can add it to a parent, and always finishes
 * through bind. bind looks up both views and throws on the first one it cannot find, so a returned
 * binding never holds a null view.
 */
package com.zensavo.dralalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zensavo.dralalor.R;

public final class ItemRemoteComponentFavoriteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView appCompatImageButton;

  @NonNull
  public final AppCompatTextView name;

  private ItemRemoteComponentFavoriteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView appCompatImageButton, @NonNull AppCompatTextView name) {
    this.rootView = rootView;
    this.appCompatImageButton = appCompatImageButton;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRemoteComponentFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller adds getRoot() to a container
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRemoteComponentFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. The parent only supplies layout params, and attaching
    // happens through addView below, which needs parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_remote_component_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRemoteComponentFavoriteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break out of this block leaves id set to the view that was not found; if
    // appCompatImageButton is missing, the name lookup never runs.
    missingId: {
      id = R.id.appCompatImageButton;
      ImageView appCompatImageButton = rootView.findViewById(id);
      if (appCompatImageButton == null) {
        break missingId;
      }

      // This id comes from the com.zensavo.aspitefal R class, not this app's R, so the layout
      // must use that same id.
      id = com.zensavo.aspitefal.R.id.name;
      AppCompatTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's top element must be of that type or
      // a ClassCastException follows.
      return new ItemRemoteComponentFavoriteBinding((ConstraintLayout) rootView, appCompatImageButton,
          name);
    }
    // The numeric id is turned into its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
