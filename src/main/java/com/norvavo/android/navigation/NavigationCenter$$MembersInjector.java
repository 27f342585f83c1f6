/*
 * Checks that the instance passed for member injection is non-null and throws NullPointerException
 * otherwise; no fields are set.
 */
package com.norvavo.android.navigation;

import ext.dagger.MembersInjector;

public final class NavigationCenter$$MembersInjector implements MembersInjector<NavigationCenter>
{
  @Override
  public final void injectMembers(NavigationCenter instance)
  {
    if (instance == null)
    {
      throw new NullPointerException("Cannot javax.inject members into a null reference");
    }
  }
}
