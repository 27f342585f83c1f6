/*
 * Factory for WifiNetworkingCondition whose get ends in throw null, so callers receive a
 * NullPointerException.
 */
package com.norvavo.android.inject;

import com.norvavo.android.conditions.network.WifiNetworkingCondition;

import ext.dagger.Factory;

public final class DaggerModule$$ProvideWifiNetworkConditionFactory implements Factory<WifiNetworkingCondition> {

  @Override public WifiNetworkingCondition get() {
    throw null;
  }
}
