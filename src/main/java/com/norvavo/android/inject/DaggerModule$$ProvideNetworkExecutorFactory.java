/*
 * Factory for NetworkExecutor whose get throws a NullPointerException rather than returning an
 * executor.
 */
package com.norvavo.android.inject;

import com.norvavo.android.executors.NetworkExecutor;

import ext.dagger.Factory;

public final class DaggerModule$$ProvideNetworkExecutorFactory implements Factory<NetworkExecutor> {

  @Override public NetworkExecutor get() {
    throw null;
  }
}
