package com.norvavo.android.conditions.location;

import ext.dagger.MembersInjector;

public final class GpsLocationCondition$$MembersInjector implements MembersInjector<GpsLocationCondition> {


  @Override
  public final void injectMembers(final GpsLocationCondition instance) {
    // A null instance is rejected before any member is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot javax.inject members into a null reference");
    }
    // Nothing is injected past the null check; every call ends by throwing.
    throw null;
  }

}
