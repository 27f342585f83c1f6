/*
 * Factory for ImageExecutor; get throws a NullPointerException rather than returning an executor
 * instance.
 */
package com.norvavo.android.inject;

import com.norvavo.android.executors.ImageExecutor;

import ext.dagger.Factory;

public final class DaggerModule$$ProvideImageExecutorFactory implements Factory<ImageExecutor> {

  @Override public ImageExecutor get() {
    throw null;
  }
}
