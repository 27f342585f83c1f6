/*
 * Factory for UiExecutor; get throws a NullPointerException rather than returning an executor.
 */
package com.norvavo.android.inject;

import com.norvavo.android.executors.UiExecutor;

import ext.dagger.Factory;

public final class DaggerModule$$ProvideUiExecutorFactory implements Factory<UiExecutor> {

  @Override public UiExecutor get() {
    throw null;
  }
}
