/*
 * Binds the activity_settings_content layout, whose RelativeLayout root also serves as contentHome
 * and which holds a ProgressBar, a FamiliarRecyclerView and a TextView. The inflate overloads
 * inflate the layout and call bind. bind first casts the root to contentHome and then looks up the
 * three children in order. The first child it cannot find ends the search and is reported by
 * resource name. Callers get the same RelativeLayout from both getRoot and contentHome.
 */
package com.zensavo.dralalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;

import com.zensavo.dralalor.R;

public final class ActivitySettingsContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView, because bind takes the root itself instead of looking up a child.
   */
  @NonNull
  public final RelativeLayout contentHome;

  @NonNull
  public final ProgressBar pbSettingsContent;

  /**
   * A recycler view from the cn.iwgang library, bound by id like the framework views, so the
   * layout element must be that class.
   */
  @NonNull
  public final FamiliarRecyclerView rvSettingsContent;

  @NonNull
  public final TextView tvSettingsNoContent;

  private ActivitySettingsContentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentHome, @NonNull ProgressBar pbSettingsContent,
      @NonNull FamiliarRecyclerView rvSettingsContent, @NonNull TextView tvSettingsNoContent) {
    this.rootView = rootView;
    this.contentHome = contentHome;
    this.pbSettingsContent = pbSettingsContent;
    this.rvSettingsContent = rvSettingsContent;
    this.tvSettingsNoContent = tvSettingsNoContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the parent only contributes layout params, and the conditional addView below is
    // the actual attach, so passing true with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_settings_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsContentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    RelativeLayout contentHome = (RelativeLayout) rootView;

    // The root cast above runs before this block, so a root that is not a RelativeLayout throws
    // ClassCastException before any child lookup or missing-id error.
    int id;
    missingId: {
      // Order is progress bar, then recycler view, then the no-content text, so if the progress
      // bar is missing the error names pb_settings_content even when the others are missing too.
      id = R.id.pb_settings_content;
      ProgressBar pbSettingsContent = rootView.findViewById(id);
      if (pbSettingsContent == null) {
        break missingId;
      }

      id = R.id.rv_settings_content;
      FamiliarRecyclerView rvSettingsContent = rootView.findViewById(id);
      if (rvSettingsContent == null) {
        break missingId;
      }

      id = R.id.tv_settings_no_content;
      TextView tvSettingsNoContent = rootView.findViewById(id);
      if (tvSettingsNoContent == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as contentHome.
      return new ActivitySettingsContentBinding((RelativeLayout) rootView, contentHome,
          pbSettingsContent, rvSettingsContent, tvSettingsNoContent);
    }
    // Resolves whichever id the failing step left, giving a readable package:type/entry name in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
