/*
 * Factory for ConditionWatcher; getConditionWatcher in Dagger_DaggerAppComponent calls this get,
 * which throws NullPointerException.
 */
package com.norvavo.android.inject;

import com.norvavo.android.logic.ConditionWatcher;

import ext.dagger.Factory;

public final class DaggerModule$$ProvideConditionWatcherFactory implements Factory<ConditionWatcher> {

  @Override public ConditionWatcher get() {
    throw null;
  }
}
