/*
 * Dagger members injector for AbstractAttachmentsFragment. injectMembers rejects a null target
 * with a NullPointerException before doing anything else.
 */
package com.norvavo.android.ui;

import ext.dagger.MembersInjector;

public final class AbstractAttachmentsFragment$$MembersInjector
  implements MembersInjector<AbstractAttachmentsFragment>
{
  @Override
  public void injectMembers(AbstractAttachmentsFragment object)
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
