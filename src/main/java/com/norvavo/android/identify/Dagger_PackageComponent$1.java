/*
 * Implements the ext.dagger Factory contract for the ApiInterface type within the identify
 * package.
 */
package com.norvavo.android.identify;

import com.norvavo.android.protocol.ApiInterface;

import ext.dagger.Factory;

class Dagger_PackageComponent$1 implements Factory<ApiInterface> {
    
    @Override
    public final ApiInterface get() {
        throw null;
    }
}
