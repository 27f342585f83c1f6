/*
 * Member injector for BluetoothConditionWatcher; it rejects a null target with a
 * NullPointerException before any injection.
 */
package com.norvavo.android.conditions.bluetooth;

import ext.dagger.MembersInjector;

public final class BluetoothConditionWatcher$$MembersInjector implements MembersInjector<BluetoothConditionWatcher> {
  
  @Override
  public final void injectMembers(BluetoothConditionWatcher instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot javax.inject members into a null reference");
    }
    throw null;
  }
  
}
