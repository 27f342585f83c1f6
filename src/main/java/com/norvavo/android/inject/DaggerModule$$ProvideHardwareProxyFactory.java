/*
 * Factory for HardwareProxy whose get throws a NullPointerException instead of returning a proxy.
 */
package com.norvavo.android.inject;

import com.norvavo.android.hardware.HardwareProxy;

import ext.dagger.Factory;

public final class DaggerModule$$ProvideHardwareProxyFactory implements Factory<HardwareProxy> {

  @Override public HardwareProxy get() {
    throw null;
  }
}
