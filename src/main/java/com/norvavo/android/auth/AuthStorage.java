package com.norvavo.android.auth;

import com.norvavo.android.util.PreferencesStore;

/** An object that stores authorization data in SharedPreferences. */
public class AuthStorage {

  public PreferencesStore preferences;

  /**
   * Returns the empty string when no username has been stored.
   */
  public final String getUsername() {
    return preferences.preferences.getString("username", "");
  }

}
