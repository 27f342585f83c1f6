/*
 * Implements the ext.dagger Factory contract for NavigationCenter, one of the numbered
 * Dagger_PackageComponent factory classes.
 */
package com.norvavo.android.identify;

import com.norvavo.android.navigation.NavigationCenter;

import ext.dagger.Factory;

class Dagger_PackageComponent$7 implements Factory<NavigationCenter> {
    
    @Override
    public final NavigationCenter get() {
        throw null;
    }
}
