/*
 * Implements the ext.dagger Factory contract for the SdkProperties type in the identify package.
 */
package com.norvavo.android.identify;

import com.norvavo.android.common.SdkProperties;

import ext.dagger.Factory;

class Dagger_PackageComponent$5 implements Factory<SdkProperties> {
    
    @Override
    public final SdkProperties get() {
        throw null;
    }
}
