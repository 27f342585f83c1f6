/*
 * Supplies a new NavigationCenter on each get call, with no dependencies passed in.
 */
package com.norvavo.android.navigation;

import ext.dagger.Factory;

public final class NavigationCenter$$Factory implements Factory<NavigationCenter>
{
  @Override
  public final NavigationCenter get()
  {
    return new NavigationCenter();
  }
}
