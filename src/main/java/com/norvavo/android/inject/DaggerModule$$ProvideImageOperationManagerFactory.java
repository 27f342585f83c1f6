/*
 * Factory for ImageOperationManager whose get throws a NullPointerException instead of returning a
 * manager instance.
 */
package com.norvavo.android.inject;

import com.norvavo.android.util.ImageOperationManager;

import ext.dagger.Factory;

public final class DaggerModule$$ProvideImageOperationManagerFactory implements Factory<ImageOperationManager> {

  @Override public ImageOperationManager get() {
    throw null;
  }
}
