/*
 * Binds the map validation layout, giving callers a ConstraintLayout root, a Group, accept and
 * decline buttons, a FrameLayout container and a bottom message TextView. inflate creates the view
 * tree and passes it to bind, while bind on its own can wrap a tree that was inflated elsewhere.
 * Either path ends with a complete binding or with a NullPointerException for the first absent id.
 */
package com.zensavo.dralalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.zensavo.dralalor.R;

public final class FragmentMapValidationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * As a ConstraintLayout Group, this view applies its visibility to the views it references, so
   * changing it shows or hides them together.
   */
  @NonNull
  public final Group bottomViewGroup;

  @NonNull
  public final Button btnMapValidationAccept;

  @NonNull
  public final Button btnMapValidationDecline;

  @NonNull
  public final FrameLayout flMapValidationContainer;

  @NonNull
  public final TextView tvMapValidationBottomMessage;

  private FragmentMapValidationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group bottomViewGroup, @NonNull Button btnMapValidationAccept,
      @NonNull Button btnMapValidationDecline, @NonNull FrameLayout flMapValidationContainer,
      @NonNull TextView tvMapValidationBottomMessage) {
    this.rootView = rootView;
    this.bottomViewGroup = bottomViewGroup;
    this.btnMapValidationAccept = btnMapValidationAccept;
    this.btnMapValidationDecline = btnMapValidationDecline;
    this.flMapValidationContainer = flMapValidationContainer;
    this.tvMapValidationBottomMessage = tvMapValidationBottomMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapValidationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the result is a free-standing view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the returned root is this layout's view; attaching follows only
    // when asked for, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_map_validation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapValidationBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // findViewById searches the root and all of its descendants, so the children may sit at any
    // depth within the layout.
    missingId: {
      id = R.id.bottom_view_group;
      Group bottomViewGroup = rootView.findViewById(id);
      if (bottomViewGroup == null) {
        break missingId;
      }

      id = R.id.btn_map_validation_accept;
      Button btnMapValidationAccept = rootView.findViewById(id);
      if (btnMapValidationAccept == null) {
        break missingId;
      }

      id = R.id.btn_map_validation_decline;
      Button btnMapValidationDecline = rootView.findViewById(id);
      if (btnMapValidationDecline == null) {
        break missingId;
      }

      id = R.id.fl_map_validation_container;
      FrameLayout flMapValidationContainer = rootView.findViewById(id);
      if (flMapValidationContainer == null) {
        break missingId;
      }

      id = R.id.tv_map_validation_bottom_message;
      TextView tvMapValidationBottomMessage = rootView.findViewById(id);
      if (tvMapValidationBottomMessage == null) {
        break missingId;
      }

      // Reaching this return means all five lookups succeeded; the root must also be a
      // ConstraintLayout, or the cast throws.
      return new FragmentMapValidationBinding((ConstraintLayout) rootView, bottomViewGroup,
          btnMapValidationAccept, btnMapValidationDecline, flMapValidationContainer,
          tvMapValidationBottomMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
