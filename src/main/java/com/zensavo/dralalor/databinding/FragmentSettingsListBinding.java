/*
 * Binds the views of fragment_settings_list: a RecyclerView and a version TextView are looked up
 * by id, and the root itself is exposed as contentHome. inflate feeds bind, which either
 * constructs the object or throws a NullPointerException naming the first absent id.
 */
package com.zensavo.dralalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zensavo.dralalor.R;

public final class FragmentSettingsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView; it is not looked up by id, so it can never cause the
   * missing-view error.
   */
  @NonNull
  public final ConstraintLayout contentHome;

  @NonNull
  public final RecyclerView rvSettings;

  @NonNull
  public final TextView tvSettingsVersion;

  private FragmentSettingsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentHome, @NonNull RecyclerView rvSettings,
      @NonNull TextView tvSettingsVersion) {
    this.rootView = rootView;
    this.contentHome = contentHome;
    this.rvSettings = rvSettings;
    this.tvSettingsVersion = tvSettingsVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root, not parent, and bind
    // searches that root.
    View root = inflater.inflate(R.layout.fragment_settings_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // A cast of the root, not a findViewById call; a root that is not a ConstraintLayout throws
      // ClassCastException here, before any id is checked.
      ConstraintLayout contentHome = (ConstraintLayout) rootView;

      id = R.id.rv_settings;
      RecyclerView rvSettings = rootView.findViewById(id);
      if (rvSettings == null) {
        break missingId;
      }

      id = R.id.tv_settings_version;
      TextView tvSettingsVersion = rootView.findViewById(id);
      if (tvSettingsVersion == null) {
        break missingId;
      }

      return new FragmentSettingsListBinding((ConstraintLayout) rootView, contentHome, rvSettings,
          tvSettingsVersion);
    }
    // Reached only by break, with id still holding whichever of the two lookups failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
