/*
 * Implements the ext.dagger Factory contract for AppInfo within the identify package.
 */
package com.norvavo.android.identify;

import com.norvavo.android.common.AppInfo;

import ext.dagger.Factory;

class Dagger_PackageComponent$6 implements Factory<AppInfo> {
    
    @Override
    public final AppInfo get() {
        throw null;
    }
}
