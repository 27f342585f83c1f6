/*
 * Gives typed access to the item_recovery_updating_child_list layout: a RelativeLayout root
 * holding a DonutProgress from the circleprogress library and an ImageView. Both inflate overloads
 * end in bind. bind finds the two children by id and returns a holder, or throws an exception
 * naming the first id it could not find.
 */
package com.zensavo.dralalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.zensavo.dralalor.R;

/**
 * The private constructor means every instance passed bind's null checks, so neither child field
 * is null.
 */
public final class ItemRecoveryUpdatingChildListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The assignment in bind casts to DonutProgress, so another view type under this id fails with
   * ClassCastException.
   */
  @NonNull
  public final DonutProgress dpRecoveryUpdatingItemChildProgress;

  @NonNull
  public final ImageView ivRecoveryUpdatingItemChildChecking;

  private ItemRecoveryUpdatingChildListBinding(@NonNull RelativeLayout rootView,
      @NonNull DonutProgress dpRecoveryUpdatingItemChildProgress,
      @NonNull ImageView ivRecoveryUpdatingItemChildChecking) {
    this.rootView = rootView;
    this.dpRecoveryUpdatingItemChildProgress = dpRecoveryUpdatingItemChildProgress;
    this.ivRecoveryUpdatingItemChildChecking = ivRecoveryUpdatingItemChildChecking;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecoveryUpdatingChildListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecoveryUpdatingChildListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a non-null parent only provides layout params. Passing
    // true for attachToParent requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.item_recovery_updating_child_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecoveryUpdatingChildListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A break keeps the id that failed. If the progress view exists but the checking image does
    // not, the exception names iv_recovery_updating_item_child_checking.
    missingId: {
      id = R.id.dp_recovery_updating_item_child_progress;
      DonutProgress dpRecoveryUpdatingItemChildProgress = rootView.findViewById(id);
      if (dpRecoveryUpdatingItemChildProgress == null) {
        break missingId;
      }

      id = R.id.iv_recovery_updating_item_child_checking;
      ImageView ivRecoveryUpdatingItemChildChecking = rootView.findViewById(id);
      if (ivRecoveryUpdatingItemChildChecking == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be the layout's RelativeLayout root.
      return new ItemRecoveryUpdatingChildListBinding((RelativeLayout) rootView,
          dpRecoveryUpdatingItemChildProgress, ivRecoveryUpdatingItemChildChecking);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
