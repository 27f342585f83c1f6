/*
 * Implements the injection Factory contract for ShakeDetector, with a public no-argument
 * constructor.
 */
package com.norvavo.android.shake;

import ext.dagger.Factory;

public final class ShakeDetector$$Factory implements Factory<ShakeDetector> {
  public ShakeDetector$$Factory() {
  }

  @Override
  public final ShakeDetector get() {
    throw null;
  }
}
