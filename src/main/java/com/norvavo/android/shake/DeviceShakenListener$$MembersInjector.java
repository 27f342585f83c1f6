/*
 * Member injector for DeviceShakenListener; passing a null instance throws a NullPointerException
 * with an explanatory message before any injection step.
 */
package com.norvavo.android.shake;

import ext.dagger.MembersInjector;

public final class DeviceShakenListener$$MembersInjector implements MembersInjector<DeviceShakenListener> {
  public DeviceShakenListener$$MembersInjector() {
  }

  @Override
  public final void injectMembers(DeviceShakenListener instance) {
    if(instance == null) {
      throw new NullPointerException("Cannot javax.inject members into a null reference");
    } else {
      throw null;
    }
  }
}
