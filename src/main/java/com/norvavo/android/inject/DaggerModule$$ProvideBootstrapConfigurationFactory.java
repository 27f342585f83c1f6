/*
 * Factory for BootstrapConfiguration; get throws a NullPointerException instead of returning any
 * configuration object.
 */
package com.norvavo.android.inject;

import com.norvavo.android.protocol.model.BootstrapConfiguration;

import ext.dagger.Factory;

public final class DaggerModule$$ProvideBootstrapConfigurationFactory implements Factory<BootstrapConfiguration> {

  @Override public BootstrapConfiguration get() {
    throw null;
  }
}
