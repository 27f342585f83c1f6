/*
 * Dagger members injector for TutorialDialog. A null instance is rejected with a
 * NullPointerException before any member is touched.
 */
package com.norvavo.android.dialog.tutorial;

import ext.dagger.MembersInjector;

public final class TutorialDialog$$MembersInjector implements MembersInjector<TutorialDialog> {

  public TutorialDialog$$MembersInjector() { }

  @Override public void injectMembers(TutorialDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot javax.inject members into a null reference");
    }
    throw null;
  }
}
