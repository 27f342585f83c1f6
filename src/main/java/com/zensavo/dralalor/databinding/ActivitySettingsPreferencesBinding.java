/*
 * Binds the activity_settings_preferences layout: a LinearLayout root with one RecyclerView,
 * rv_settings_preferences, found inside it. Both inflate overloads inflate the layout and send the
 * root to bind. bind checks that the list exists and otherwise throws a NullPointerException
 * carrying the list's resource name. Callers set up the list through the public field and place
 * the whole layout with getRoot.
 */
package com.zensavo.dralalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zensavo.dralalor.R;

public final class ActivitySettingsPreferencesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind sets this only after a non-null lookup, so it is never null on a built binding.
   */
  @NonNull
  public final RecyclerView rvSettingsPreferences;

  private ActivitySettingsPreferencesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSettingsPreferences) {
    this.rootView = rootView;
    this.rvSettingsPreferences = rvSettingsPreferences;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the parent lends only its layout params, and the optional addView below does the
    // attaching, which requires a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.activity_settings_preferences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsPreferencesBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // The single lookup means the error, when thrown, always names rv_settings_preferences.
      id = R.id.rv_settings_preferences;
      RecyclerView rvSettingsPreferences = rootView.findViewById(id);
      if (rvSettingsPreferences == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast, and another type throws ClassCastException
      // even when the list exists.
      return new ActivitySettingsPreferencesBinding((LinearLayout) rootView, rvSettingsPreferences);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
