/*
 * Member injector for LoginDialog; injectMembers rejects a null instance with a
 * NullPointerException carrying a fixed message.
 */
package com.norvavo.android.dialog;

import ext.dagger.MembersInjector;

public final class LoginDialog$$MembersInjector
implements MembersInjector<LoginDialog>
{
    @Override
    public final void injectMembers(LoginDialog instance)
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
