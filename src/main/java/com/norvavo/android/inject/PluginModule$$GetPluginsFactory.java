/*
 * Factory for a Set of Plugin; get throws a NullPointerException, so no set is returned.
 */
package com.norvavo.android.inject;

import com.norvavo.android.Plugin;

import ext.dagger.Factory;

import java.util.Set;

public final class PluginModule$$GetPluginsFactory implements Factory<Set<Plugin>> {

  @Override public Set<Plugin> get() {
    throw null;
  }
}
