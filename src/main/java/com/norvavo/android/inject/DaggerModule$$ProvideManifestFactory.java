/*
 * Factory for ManifestProvider; get throws a NullPointerException rather than returning a provider
 * instance.
 */
package com.norvavo.android.inject;

import com.norvavo.android.conditions.ManifestProvider;

import ext.dagger.Factory;

public final class DaggerModule$$ProvideManifestFactory implements Factory<ManifestProvider> {

  @Override public ManifestProvider get() {
    throw null;
  }
}
