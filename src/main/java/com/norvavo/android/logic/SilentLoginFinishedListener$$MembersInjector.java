package com.norvavo.android.logic;

import ext.dagger.MembersInjector;

public final class SilentLoginFinishedListener$$MembersInjector implements MembersInjector<SilentLoginFinishedListener> {
  @Override
  public final void injectMembers(SilentLoginFinishedListener instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot javax.inject members into a null reference");
    }
    throw null;
  }
}
