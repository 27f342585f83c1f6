package com.norvavo.android.logic;

import ext.dagger.MembersInjector;

public final class IdentifyHandler$$MembersInjector implements MembersInjector<IdentifyHandler> {
  @Override
  public final void injectMembers(IdentifyHandler instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot javax.inject members into a null reference");
    }
    throw null;
  }
}
