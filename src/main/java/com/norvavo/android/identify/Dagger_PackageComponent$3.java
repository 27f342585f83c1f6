/*
 * Implements the ext.dagger Factory contract for the UiExecutor type in the identify package.
 */
package com.norvavo.android.identify;

import com.norvavo.android.executors.UiExecutor;

import ext.dagger.Factory;

class Dagger_PackageComponent$3 implements Factory<UiExecutor> {
    
    @Override
    public final UiExecutor get() {
        throw null;
    }
}
