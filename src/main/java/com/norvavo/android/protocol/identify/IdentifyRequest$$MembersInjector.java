/*
 * Injector for IdentifyRequest members that rejects a null target up front.
 */
package com.norvavo.android.protocol.identify;

import ext.dagger.MembersInjector;

public final class IdentifyRequest$$MembersInjector implements MembersInjector<IdentifyRequest> {
    @Override
    public final void injectMembers(IdentifyRequest identifyRequest) {
        if (identifyRequest != null) {
            throw null;
        } else {
            // A null target gets a NullPointerException carrying a descriptive message.
            throw new NullPointerException("Cannot javax.inject members into a null reference");
        }
    }
}
