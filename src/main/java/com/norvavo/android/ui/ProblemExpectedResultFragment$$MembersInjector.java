/*
 * Dagger members injector for ProblemExpectedResultFragment. injectMembers rejects a null target
 * with a NullPointerException before doing anything else.
 */
package com.norvavo.android.ui;

import ext.dagger.MembersInjector;

public final class ProblemExpectedResultFragment$$MembersInjector
  implements MembersInjector<ProblemExpectedResultFragment>
{
  @Override
  public void injectMembers(ProblemExpectedResultFragment object)
  {
    if (object == null)
    {
      throw new NullPointerException("Cannot javax.inject members into a null reference");
    }
    else
    {
      throw null;
    }
  }
}
