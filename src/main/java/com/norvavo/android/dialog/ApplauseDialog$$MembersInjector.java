/*
 * Member injector for ApplauseDialog; injectMembers refuses a null instance by throwing a
 * NullPointerException with a fixed message before doing anything else.
 */
package com.norvavo.android.dialog;

import ext.dagger.MembersInjector;

public final class ApplauseDialog$$MembersInjector
implements MembersInjector<ApplauseDialog>
{
    @Override
    public final void injectMembers(ApplauseDialog instance)
    {
        if (instance == null)
        {
            throw new NullPointerException("Cannot javax.inject members into a null reference");
        }
        else
        {
            throw null;
        }
    }
}
