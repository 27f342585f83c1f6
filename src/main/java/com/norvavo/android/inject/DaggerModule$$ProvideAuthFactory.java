/*
 * Factory for AuthStorage; getAuthStorage in Dagger_DaggerAppComponent calls this get, which
 * throws NullPointerException.
 */
package com.norvavo.android.inject;

import com.norvavo.android.auth.AuthStorage;

import ext.dagger.Factory;

public final class DaggerModule$$ProvideAuthFactory implements Factory<AuthStorage> {

  @Override public AuthStorage get() {
    throw null;
  }
}
