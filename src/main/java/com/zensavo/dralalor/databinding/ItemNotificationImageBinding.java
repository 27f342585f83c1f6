/*
 * Binds item_notification_image, whose root view is itself an AppCompatImageView, so there are no
 * children to look up. bind only casts the root. getRoot returns it with the narrower
 * AppCompatImageView type, so callers need no cast.
 */
package com.zensavo.dralalor.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zensavo.dralalor.R;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class ItemNotificationImageBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView imageView;

    public ItemNotificationImageBinding(
            @NonNull AppCompatImageView imageView
    ) {
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public AppCompatImageView getRoot() {
        return imageView;
    }

  public static ItemNotificationImageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemNotificationImageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the image view as the returned root; addView attaches it when
    // requested.
    View root = inflater.inflate(R.layout.item_notification_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemNotificationImageBinding bind(View rootView) {
    // Throws ClassCastException if the layout's root is not an AppCompatImageView.
    return new ItemNotificationImageBinding((AppCompatImageView) rootView);
  }
}
