/*
 * Defines the callbacks a plugin receives: login, start, resume, stop and pause, plus a
 * cleanup-task getter. SimplePluginImpl gives empty versions of each, so a subclass overrides only
 * the ones it needs, and it returns the shared do-nothing NO_OP_TASK.
 */
package com.norvavo.android;

import com.norvavo.android.protocol.login.LoginResponse;

/** Plugin interface. */
public interface Plugin {

  /** A cleanup task that does nothing. */
  Runnable NO_OP_TASK = new Runnable() {
    @Override public void run() {
    }
  };

  void onLogin(LoginResponse loginResponse);

  void onStart();

  void onResume();

  void onStop();

  void onPause();

  Runnable getCleanupTask();

  class SimplePluginImpl implements Plugin {
    @Override public void onLogin(LoginResponse loginResponse) {
    }

    @Override public void onStart() {
    }

    @Override public void onResume() {
    }

    @Override public void onStop() {
    }

    @Override public void onPause() {
    }

    @Override public Runnable getCleanupTask() {
      return NO_OP_TASK;
    }
  }

}
