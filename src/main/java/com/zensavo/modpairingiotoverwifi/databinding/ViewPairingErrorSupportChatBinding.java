/*
 * Checks that a support-chat view contains its required children. bind looks up the chat image
 * view and the chat text view, and throws when either is missing. getRoot returns null.
 */
package com.zensavo.modpairingiotoverwifi.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavo.aspitefal.R;

public final class ViewPairingErrorSupportChatBinding implements ViewBinding {

  @Override
  public View getRoot() {
    return null;
  }

  public static void bind(View rootView) {
    // Holds the id looked up last, so the error after the labeled block names the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.chatImageView;
      AppCompatImageView chatImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (chatImageView == null) {
        break missingId;
      }

      id = R.id.chatTextView;
      AppCompatTextView chatTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (chatTextView == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;
      // Reached only after both views are found and the root cast succeeds. A root that is not a
      // ConstraintLayout throws ClassCastException first.
      return;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
