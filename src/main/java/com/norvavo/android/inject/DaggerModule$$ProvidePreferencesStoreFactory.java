/*
 * Factory for PreferencesStore; getPreferencesStore in Dagger_DaggerAppComponent calls this get,
 * which throws NullPointerException.
 */
package com.norvavo.android.inject;

import com.norvavo.android.util.PreferencesStore;

import ext.dagger.Factory;

public final class DaggerModule$$ProvidePreferencesStoreFactory implements Factory<PreferencesStore> {

  @Override public PreferencesStore get() {
    throw null;
  }
}
