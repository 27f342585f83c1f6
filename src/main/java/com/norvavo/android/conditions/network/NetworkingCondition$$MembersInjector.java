package com.norvavo.android.conditions.network;

import ext.dagger.MembersInjector;

public final class NetworkingCondition$$MembersInjector implements MembersInjector<NetworkingCondition> {


  @Override
  public final void injectMembers(final NetworkingCondition instance) {
    // A null instance is rejected before any member is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot javax.inject members into a null reference");
    }
    // Nothing is injected past the null check; every call ends by throwing.
    throw null;
  }

}
