/*
 * Factory for PluginManager whose get throws a NullPointerException rather than returning a
 * manager.
 */
package com.norvavo.android.inject;

import com.norvavo.android.PluginManager;

import ext.dagger.Factory;

public final class PluginModule$$ProvidePluginManagerFactory implements Factory<PluginManager> {

  @Override public PluginManager get() {
    throw null;
  }
}
