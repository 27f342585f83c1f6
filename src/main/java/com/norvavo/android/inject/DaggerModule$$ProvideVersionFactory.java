/*
 * Factory for VersionProvider; get throws a NullPointerException rather than returning a provider.
 */
package com.norvavo.android.inject;

import com.norvavo.android.util.VersionProvider;

import ext.dagger.Factory;

public final class DaggerModule$$ProvideVersionFactory implements Factory<VersionProvider> {

  @Override public VersionProvider get() {
    throw null;
  }
}
