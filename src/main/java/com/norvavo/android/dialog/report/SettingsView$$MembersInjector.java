/*
 * Dagger members injector for SettingsView. A null instance is rejected with a
 * NullPointerException before any member is touched.
 */
package com.norvavo.android.dialog.report;

import ext.dagger.MembersInjector;

public final class SettingsView$$MembersInjector implements MembersInjector<SettingsView> {

  public SettingsView$$MembersInjector() { }

  @Override public void injectMembers(SettingsView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot javax.inject members into a null reference");
    }
    throw null;
  }
}
