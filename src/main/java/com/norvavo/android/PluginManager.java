/*
 * Forwards each lifecycle callback to every plugin in the public plugins set, so callers can treat
 * the whole set as one Plugin. The set must be assigned before any callback, because a null set
 * makes the for-each loop throw NullPointerException. Plugins are called in the set's iteration
 * order, and an exception from one plugin stops delivery to the plugins after it.
 */
package com.norvavo.android;

import com.norvavo.android.protocol.login.LoginResponse;

import java.util.Set;

/** Dispatches plugin calls to every plugin of the set. */
public class PluginManager implements Plugin {

  /** Plugin set. */
  public Set<Plugin> plugins;

  /** @inheritDoc */
  @Override public final void onLogin(LoginResponse loginResponse) {
    for (Plugin plugin : plugins) {
      plugin.onLogin(loginResponse);
    }
  }

  /** @inheritDoc */
  @Override public final Runnable getCleanupTask() {
    throw null;
  }

  /** @inheritDoc */
  @Override public final void onStart() {
    for (Plugin plugin : plugins) {
      plugin.onStart();
    }
  }

  /** @inheritDoc */
  @Override public final void onPause() {
    for (Plugin plugin : plugins) {
      plugin.onPause();
    }
  }

  /** @inheritDoc */
  @Override public final void onResume() {
    for (Plugin plugin : plugins) {
      plugin.onResume();
    }
  }

  /** @inheritDoc */
  @Override public final void onStop() {
    for (Plugin plugin : plugins) {
      plugin.onStop();
    }
  }

}
