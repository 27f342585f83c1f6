package com.norvavo.android.logic;

import ext.dagger.MembersInjector;

public final class IdentifyFinishedListener$$MembersInjector implements MembersInjector<IdentifyFinishedListener> {
  @Override
  public final void injectMembers(IdentifyFinishedListener instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot javax.inject members into a null reference");
    }
    throw null;
  }
}
