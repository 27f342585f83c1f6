/*
 * Dagger members injector for TutorialWebViewClient. A null instance is rejected with a
 * NullPointerException before any member is touched.
 */
package com.norvavo.android.dialog.tutorial;

import ext.dagger.MembersInjector;

public final class TutorialWebViewClient$$MembersInjector implements MembersInjector<TutorialWebViewClient> {

  public TutorialWebViewClient$$MembersInjector() { }

  @Override public void injectMembers(TutorialWebViewClient instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot javax.inject members into a null reference");
    }
    throw null;
  }
}
