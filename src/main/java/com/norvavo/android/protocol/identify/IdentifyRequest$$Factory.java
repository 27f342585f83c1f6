/*
 * Binds IdentifyRequest to the ext.dagger Factory interface through a single get method.
 */
package com.norvavo.android.protocol.identify;

import ext.dagger.Factory;

public final class IdentifyRequest$$Factory implements Factory<IdentifyRequest> {
    @Override
    public final IdentifyRequest get() {
        throw null;
    }
}
