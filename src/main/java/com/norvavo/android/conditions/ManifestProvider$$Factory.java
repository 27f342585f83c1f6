/*
 * Dagger-style factory type registered for ManifestProvider, implementing Factory's get method.
 */
package com.norvavo.android.conditions;

import ext.dagger.Factory;

public final class ManifestProvider$$Factory implements Factory<ManifestProvider> {
  
  @Override
  public final ManifestProvider get() {
    throw null;
  }
  
}
