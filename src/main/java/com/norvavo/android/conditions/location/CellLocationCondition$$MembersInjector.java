package com.norvavo.android.conditions.location;

import ext.dagger.MembersInjector;

public final class CellLocationCondition$$MembersInjector implements MembersInjector<CellLocationCondition> {


  @Override
  public final void injectMembers(final CellLocationCondition instance) {
    // A null instance is rejected before any member is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot javax.inject members into a null reference");
    }
    // Nothing is injected past the null check; every call ends by throwing.
    throw null;
  }

}
