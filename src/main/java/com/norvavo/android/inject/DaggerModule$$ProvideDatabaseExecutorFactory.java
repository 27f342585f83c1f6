/*
 * Factory for DatabaseExecutor whose get throws a NullPointerException instead of returning an
 * executor.
 */
package com.norvavo.android.inject;

import com.norvavo.android.executors.DatabaseExecutor;

import ext.dagger.Factory;

public final class DaggerModule$$ProvideDatabaseExecutorFactory implements Factory<DatabaseExecutor> {

  @Override public DatabaseExecutor get() {
    throw null;
  }
}
