/*
 * Binds the item_remote_control_picker layout to an image button and a name text view under a
 * ConstraintLayout root. The inflate overloads both end in bind, which finds each view by id in
 * order and either returns a binding with every view set or throws naming the first id it could
 * not find.
 */
package com.zensavo.dralalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zensavo.dralalor.R;

public final class ItemRemoteControlPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton image;

  @NonNull
  public final AppCompatTextView name;

  private ItemRemoteControlPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton image, @NonNull AppCompatTextView name) {
    this.rootView = rootView;
    this.image = image;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRemoteControlPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRemoteControlPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the view is added through addView instead, so
    // a true flag with a null parent cannot work.
    View root = inflater.inflate(R.layout.item_remote_control_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRemoteControlPickerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // On a failed lookup, the break skips the constructor and reaches the throw with id naming the
    // missing view.
    missingId: {
      id = R.id.image;
      AppCompatImageButton image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // The name id comes from the com.zensavo.aspitefal R class, as in
      // ItemRemoteComponentFavoriteBinding.
      id = com.zensavo.aspitefal.R.id.name;
      AppCompatTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // Both views were found, so the cast of the root to ConstraintLayout is the only step left
      // that can fail.
      return new ItemRemoteControlPickerBinding((ConstraintLayout) rootView, image, name);
    }
    // The message carries the full resource name of the missing id rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
