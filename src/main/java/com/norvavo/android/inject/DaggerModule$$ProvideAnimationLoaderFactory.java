/*
 * Factory for AnimationLoader; get ends in throw null, so callers receive a NullPointerException.
 */
package com.norvavo.android.inject;

import com.norvavo.android.util.AnimationLoader;

import ext.dagger.Factory;

public final class DaggerModule$$ProvideAnimationLoaderFactory implements Factory<AnimationLoader> {

  @Override public AnimationLoader get() {
    throw null;
  }
}
