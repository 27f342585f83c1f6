/*
 * Factory for SdkExecutor whose get throws a NullPointerException rather than returning one.
 */
package com.norvavo.android.inject;

import com.norvavo.android.executors.SdkExecutor;

import ext.dagger.Factory;

public final class DaggerModule$$ProvideSdkExecutorFactory implements Factory<SdkExecutor> {

  @Override public SdkExecutor get() {
    throw null;
  }
}
