/*
 * Factory for Configuration, passed to the QuickLoginDialog injector; get throws
 * NullPointerException.
 */
package com.norvavo.android.inject;

import com.norvavo.android.config.Configuration;

import ext.dagger.Factory;

public final class DaggerModule$$ProvideConfigurationFactory implements Factory<Configuration> {

  @Override public Configuration get() {
    throw null;
  }
}
