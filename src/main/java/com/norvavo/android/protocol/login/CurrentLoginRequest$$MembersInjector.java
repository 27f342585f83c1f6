/*
 * Injector for CurrentLoginRequest members that refuses a null target before doing anything else.
 */
package com.norvavo.android.protocol.login;

import ext.dagger.MembersInjector;

public final class CurrentLoginRequest$$MembersInjector implements MembersInjector<CurrentLoginRequest> {
    @Override
    public final void injectMembers(CurrentLoginRequest currentLoginRequest) {
        if (currentLoginRequest != null) {
            throw null;
        } else {
            // A null target gets a NullPointerException with a descriptive message.
            throw new NullPointerException("Cannot javax.inject members into a null reference");
        }
    }
}
