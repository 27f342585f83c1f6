/*
 * Implements the ext.dagger Factory contract for ApiResponseCache, one of the numbered
 * Dagger_PackageComponent factory classes.
 */
package com.norvavo.android.identify;

import com.norvavo.android.protocol.ApiResponseCache;

import ext.dagger.Factory;

class Dagger_PackageComponent$2 implements Factory<ApiResponseCache> {
    
    @Override
    public final ApiResponseCache get() {
        throw null;
    }
}
