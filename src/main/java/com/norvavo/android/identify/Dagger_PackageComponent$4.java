/*
 * Implements the ext.dagger Factory contract for the Configuration type in the identify package.
 */
package com.norvavo.android.identify;

import com.norvavo.android.config.Configuration;

import ext.dagger.Factory;

class Dagger_PackageComponent$4 implements Factory<Configuration> {
    
    @Override
    public final Configuration get() {
        throw null;
    }
}
