/*
 * Supplies AuthenticationStore objects, which need no dependencies. The factory itself is a single
 * instance held in a nested class and returned by create().
 */
package com.zensavo.modiot.internal.services;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AuthenticationStore_Factory implements Factory<AuthenticationStore> {
  @Override
  public AuthenticationStore get() {
    // Each call builds a separate store, with no state carried over from earlier calls.
    return new AuthenticationStore();
  }

  public static AuthenticationStore_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * INSTANCE is created when create() first loads this class.
   */
  public static final class InstanceHolder {
    public static final AuthenticationStore_Factory INSTANCE = new AuthenticationStore_Factory();
  }
}
